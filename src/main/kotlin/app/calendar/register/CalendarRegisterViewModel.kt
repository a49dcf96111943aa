package app.calendar.register

/**
 * The register screens and their coroutines name the calendar log's view model
 * CalendarRegisterViewModel; the tree holds it as RegisterActivityInCalendarViewModel.
 */
typealias CalendarRegisterViewModel = RegisterActivityInCalendarViewModel
