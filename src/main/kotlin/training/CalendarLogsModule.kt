package training

import app.calendar.register.RegisterActivityInCalendarViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The training calendar's log screens (register an activity or sport, edit a log), as
 * shop/di/ShopDiModule.kt names their view model (CalendarRegisterViewModel).
 */
val calendarLogsModule = module {
    viewModel {
        RegisterActivityInCalendarViewModel(get(), get())
    }
}
