/*
 * Switches the sport detail fragment between its descriptionTab and observationTab panes. When the
 * tab's d is 0, observationTab is shown; otherwise descriptionTab is shown.
 */
package app.navigation5

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment

class SportDetailTabListener(
        val fragment: AddOrReplaceSportDetailFragment
) : TabLayout.d_2 {

    override fun c() = Unit
    override fun a() = Unit

    /**
     * A null tab leaves both panes unchanged. Every other call sets both visibilities, so exactly
     * one pane is visible afterwards.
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
