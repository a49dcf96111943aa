package app.dialogs

/**
 * Receives the chosen duration.
 */
interface OnTimeSetListener {
    fun onTimeSet(hours: Int, minutes: Int, seconds: Int)
}
