package app.navigation5

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment

class ActivityDetailTabListener(
    val fragment: AddOrReplaceActivityDetailFragment
) : TabLayout.d_2 {

    /**
     * Only selection changes matter here; the other two callbacks do nothing.
     */
    override fun c() = Unit
    override fun a() = Unit

    /**
     * Tab 0 shows the observation panel and hides the description panel; any other tab index shows
     * description instead. A null tab changes nothing.
     */
    override fun b(tab: TabLayout.f_2?) {
        tab?.run {
            if (d == 0) {
                fragment.binding.descriptionTab.visibility = View.GONE
                fragment.binding.observationTab.visibility = View.VISIBLE
            } else {
                fragment.binding.descriptionTab.visibility = View.VISIBLE
                fragment.binding.observationTab.visibility = View.GONE
            }
        }
    }
}
