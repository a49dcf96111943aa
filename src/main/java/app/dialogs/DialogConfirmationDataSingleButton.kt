/*
 * Holds what the single-button confirmation shows, its color and whom it notifies.
 */
package app.dialogs

data class DialogConfirmationDataSingleButton(
    val title: String,
    val message: String,
    val acceptText: String? = null,
    val listener: SingleActionListener? = null,
    val customColor: Int
)
