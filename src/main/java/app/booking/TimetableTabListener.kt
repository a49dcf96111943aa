package app.booking

import com.google.android.material.tabs.TabLayout
import com.zalnerix.timetablebooking.ui.fragment.MainTimetableBookingFragment

/**
 * Only the selection callback acts; it keeps the pager in step with the tapped tab.
 */
class TimetableTabListener(private val fragment: MainTimetableBookingFragment) : TabLayout.d_2 {
    override fun a() {
    }
    override fun b(tab: TabLayout.f_2) {
        fragment.binding.apply { 
            // The tab position is used directly as the page index, so tab and page order must
            // match.
            viewPager.currentItem = tab.d 
        }
    }
    override fun c() {
    }
}
