/*
 * Callback for a plain click and for a chosen string value.
 */
package app.chat.callbacks

interface ClickListener {
	fun onClick()
	fun onSelected(value: String)
}
