/*
 * Keeps the view pager in step with the tab bar: selecting a tab moves the pager to that tab's
 * index. Reselecting or unselecting a tab does nothing.
 */
package app.booking

import com.google.android.material.tabs.TabLayout
import com.zalnerix.timetablebooking.ui.fragment.MainTimetableBookingFragment

class TimetableTabListener(private val fragment: MainTimetableBookingFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.binding.apply { 
            viewPager.currentItem = tab.position
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
