package app.calendar.register

/**
 * The register screens and their coroutines name the calendar log's view model
 * CalendarRegisterViewModel; the class is RegisterActivityInCalendarViewModel.
 */
typealias CalendarRegisterViewModel = RegisterActivityInCalendarViewModel
