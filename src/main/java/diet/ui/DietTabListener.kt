/*
 * Reacts to tab selection on the diet screen by logging one analytics event for tab 0 and another
 * for every other tab, then reloading the diet day for the selected calendar day.
 */
package diet.ui

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.diet.ui.fragments.DietFragment

class DietTabListener(
    private val fragment: DietFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (0 == tab.position) {
            FirebaseAnalytics.getInstance(fragment.requireActivity()).logEvent(
                "Evnt_Btn_Nutricion_VerDiaEntrenamiento", null
            )
        } else {
            FirebaseAnalytics.getInstance(fragment.requireActivity()).logEvent(
                "Evnt_Btn_Nutricion_Ver_DiaDescando", null
            )
        }
        val daySelectedStr = fragment.binding.calendarWeekSelector.getDaySelectedString()
        // Nothing is reloaded when the week selector has no selected day, although the analytics
        // event has already been logged.
        if (daySelectedStr != null) {
            // The tab position is passed through unchanged as the third argument.
            fragment.viewModel.memberDietDay(daySelectedStr, false, tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
