/*
 * Callback contract with one confirm hook, called by whoever holds the listener.
 */
package app.dialogs

interface SingleActionListener {
    fun onConfirm()
}
