/*
 * Callback contract with two hooks, one for dismissal and one for confirmation.
 */
package app.dialogs

interface TwoActionListener {
    fun onDismiss()
    fun onConfirm()
}
