/*
 * Callback contract with three hooks: a dismissal and two separate actions.
 */
package app.dialogs

interface ThreeActionListener {
    fun onDismiss()
    fun onPrimary()
    fun onSecondary()
}
