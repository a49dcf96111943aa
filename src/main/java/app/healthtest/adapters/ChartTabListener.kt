package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

/**
 * Forwards tab selection to the header listener using the tab's text.
 */
class ChartTabListener(private val adapter: StrengthTestAdapter) : TabLayout.OnTabSelectedListener {

	override fun onTabReselected(tab: TabLayout.Tab?) {}

	override fun onTabSelected(tab: TabLayout.Tab?) {
		tab?.let { adapter.headerData.listener.onValueChanged(it.text.toString()) }
	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
