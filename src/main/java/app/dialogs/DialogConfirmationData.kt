/*
 * Holds the texts, an optional two-action listener and a color for a confirmation.
 */
package app.dialogs

data class DialogConfirmationData(
    val title: String,
    val message: String,
    val cancelText: String? = null,
    val acceptText: String? = null,
    val listener: TwoActionListener? = null,
    val colorCustom: Int
)
