/*
 * Callback that reports the new start and end when a range changes.
 */
package app.chat.callbacks

interface RangeListener {
	fun onRangeChanged(start: Int, end: Int)
}
