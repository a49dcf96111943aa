/*
 * Turns tab selection into a value change on a MeasurementsAdapter's header listener, passing the
 * key at the selected tab's index.
 */
package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

class TabSelectedListener (private val presenter: MeasurementsAdapter) :
    TabLayout.OnTabSelectedListener {


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Nothing happens when testData is null, and keys needs an entry for every tab
            // position.
            presenter.testData?.let {testData ->
                presenter.headerData.listener.onValueChanged(testData.keys[tab.position])
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

}
