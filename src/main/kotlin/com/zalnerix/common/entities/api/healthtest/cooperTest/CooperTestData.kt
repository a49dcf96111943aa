package com.zalnerix.common.entities.api.healthtest.cooperTest

import com.zalnerix.common.entities.api.healthtest.SingleLegend

/** Result of a Cooper test: the member's tests and the legend of their categories. */
class CooperTestData(
    val legend: SingleLegend = SingleLegend(),
    val tests: List<CooperTestItem> = emptyList()
)

/** One Cooper test: the metres run in twelve minutes and its date. */
class CooperTestItem(val id: Int = 0, val meters: Double = 0.0, val date: String = "")
