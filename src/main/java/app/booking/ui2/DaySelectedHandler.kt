package app.booking.ui2

// Class for handling the day selected event
class DaySelectedHandler(
    // The callback function to be executed when a day is selected event occurs
    private val onDaySelected: (daySelected: String) -> Unit
) : (String) -> Unit {

    /**
     * Forwards the selected day unchanged to the callback.
     */
    override fun invoke(daySelected: String) {
        // Call the callback function with the selected day
        onDaySelected(daySelected)
    }
}
