package training

import app.api.training.TrainingExerciseApi
import app.calendar.register.CalendarExerciseDetailsViewModel
import app.calendar.register.RegisterActivityInCalendarViewModel
import app.training.viewmodel.AddOrReplaceExerciseViewModel
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The training calendar's log screens (register an activity or sport, edit a log), as
 * shop/di/ShopDiModule.kt names their view models (CalendarRegisterViewModel and the list of the
 * centre's activities and sports, AddOrReplaceExerciseViewModel).
 */
val calendarLogsModule = module {
    viewModel {
        RegisterActivityInCalendarViewModel(get(), get())
    }
    factory<TrainingExerciseApi> { get<Retrofit>().create(TrainingExerciseApi::class.java) }
    factory {
        AddReplaceExerciseRepository(
            context = get(),
            loginRepository = get(),
            addOrReplaceApi = get()
        )
    }
    viewModel { (elementToAdd: ElementsToAddOrReplace) ->
        AddOrReplaceExerciseViewModel(elementToAdd, get(), get())
    }
    viewModel {
        CalendarExerciseDetailsViewModel(get(), get())
    }
}
