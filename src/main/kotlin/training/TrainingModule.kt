package training

import app.calendar.register.CalendarViewModel
import app.training.viewmodel.RoutineSessionViewModel
import app.training.viewmodel.SessionsTrainingViewModel
import app.training.viewmodel.HistoricalSessionsViewModel
import app.training.viewmodel.WorkoutDetailsViewModel
import app.training.viewmodel.AddOrReplaceExerciseBaseViewModel
import app.training.viewmodel.AddOrReplaceSportActivityViewModel
import training.obsalin.viewmodel.AssignRoutineViewModel
import training.obsalin.viewmodel.ObsaLinViewModel
import app.obsalin.ObsaLinRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The legacy training's definitions, as shop/di/ShopDiModule.kt (the training's own Koin module,
 * filed under shop) gives them.
 */
val trainingModule = module {
    factory {
        TrainingRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            trainingApi = get()
        )
    }
    factory {
        CalendarRepository(
            context = get(),
            loginRepository = get(),
            calendarApi = get()
        )
    }
    viewModel {
        SessionsTrainingViewModel(get(), get(), get())
    }
    viewModel {
        CalendarViewModel(get(), get())
    }
    viewModel {
        RoutineSessionViewModel(get(), get())
    }
    factory {
        EditSeriesRepository(
            context = get(),
            loginRepository = get(),
            editSeriesApi = get()
        )
    }
    viewModel {
        WorkoutDetailsViewModel(get(), get(), get())
    }
    factory {
        HistoricalSessionsRepository(
            context = get(),
            loginRepository = get(),
            historicalSessionsApi = get()
        )
    }
    viewModel {
        HistoricalSessionsViewModel(get(), get())
    }
    // the details of an exercise, an activity or a sport to add to or replace in a day's session
    viewModel {
        AddOrReplaceExerciseBaseViewModel(get(), get())
    }
    viewModel {
        AddOrReplaceSportActivityViewModel(get(), get())
    }
    // the self-training's routine (the workout library's RoutineActivity): its sessions, assigned
    factory {
        ObsaLinRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            obsaLinApi = get()
        )
    }
    viewModel {
        ObsaLinViewModel(get(), get())
    }
    viewModel {
        AssignRoutineViewModel(get(), get(), get())
    }
}
