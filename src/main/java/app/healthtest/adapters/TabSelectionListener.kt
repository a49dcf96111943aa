/*
 * Stores the selected tab's position on the owning WeighingHistoryAdapter, then passes it to the
 * header listener; null tabs, unselection and reselection do nothing.
 */
package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(val owner: WeighingHistoryAdapter) :
    TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            owner.selectedTab = position
            owner.headerData.listener.onValueChanged(position)
        }
    }
    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
