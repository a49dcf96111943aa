/*
 * A callback that receives the percentage confirmed in the picker dialog.
 */
package calendar.ui

interface PercentPickerListener {
	fun onPercentPicked(percent: Int)
}
