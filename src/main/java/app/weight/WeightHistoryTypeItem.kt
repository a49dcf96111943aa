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

/** The history list rows are WeightHistoryTypeItem under the name the screens use. */
typealias WeightHistoryItem = WeightHistoryTypeItem
