package app.dialogs

/**
 * Receives the chosen duration; seg holds the seconds value.
 */
interface OnTimeSetListener {
    fun onTimeSet(hour: Int, min: Int, seg: Int)
}
