/*
 * Callback pair for a header: one action and one dismiss.
 */
package ui.header

interface HeaderListener {
  fun onAction()
  fun onDismiss()
}
