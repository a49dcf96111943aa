package com.zalnerix.common.entities.api.healthtest.flexibility

/** Result of a flexibility test: the member's tests and the legend of their categories. */
class FlexibilityTestData(
    val tests: List<FlexibilityTestItem> = emptyList(),
    val legend: FlexibilityLegend = FlexibilityLegend()
)

/** One sit-and-reach test: the centimetres reached and its date. */
class FlexibilityTestItem(val id: Int = 0, val centimeters: Double = 0.0, val date: String = "")

/** Each category's range in centimetres, one per sex (the row holder's sex index: 0 men, 1 women). */
class FlexibilityLegend(val categories: Map<String, List<String>> = emptyMap())
