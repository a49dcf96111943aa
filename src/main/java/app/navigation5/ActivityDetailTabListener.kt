/*
 * Switches between two panes of the activity detail fragment as tabs are selected. Tab position 0
 * shows lyTabObservation and hides lyTabDescription, and any other position does the reverse.
 */
package app.navigation5

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment

class ActivityDetailTabListener(
    val fragment: AddOrReplaceActivityDetailFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    /**
     * A null tab changes nothing. The fragment's binding is read at each selection, so it must
     * still exist whenever a tab is chosen.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            if (position == 0) {
                fragment.binding.lyTabDescription.visibility = View.GONE
                fragment.binding.lyTabObservation.visibility = View.VISIBLE
            } else {
                fragment.binding.lyTabDescription.visibility = View.VISIBLE
                fragment.binding.lyTabObservation.visibility = View.GONE
            }
        }
    }
}
