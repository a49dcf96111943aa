package app.weight

/**
 * All fields are preformatted text for display.
 */
data class WeightHistoryTypeItem(
    val dateText: String,
    val hourText: String,
    val valueText: String,
    val idItemWeightData: String
)
