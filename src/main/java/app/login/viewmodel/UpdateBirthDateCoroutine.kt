/*
 * Formats a date-picker selection as a yyyy-MM-dd string in the default time zone, stores it in
 * the form data and refreshes the UI state.
 */
package app.login.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Stores the chosen birth date as yyyy-MM-dd.
 */
fun AccionaSignUpViewModel.updateBirthDate(year: Int, month: Int, dayOfMonth: Int) {
    // month follows Calendar's zero-based MONTH, so (1990, 0, 15) is stored as "1990-01-15".
    signUpData = signUpData.copy(
        birthdate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .apply {
                timeZone = TimeZone.getDefault()
            }
            .format(
                Calendar.getInstance()
                    .apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    }
                    .time
            )
    )
    updateState()
}
