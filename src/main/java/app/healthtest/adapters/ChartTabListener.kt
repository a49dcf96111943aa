package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

/**
 * Forwards tab selection to the header listener using the tab's b text.
 */
class ChartTabListener(private val adapter: StrengthTestAdapter) : TabLayout.d_2 {

	override fun a() {}

	override fun b(tab: TabLayout.f_2?) {
		tab?.let { adapter.headerData.listener.onChartTabSelected(it.b.toString()) }
	}

	override fun c() {}
}
