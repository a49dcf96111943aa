/*
 * Declares the Koin module for the training, routine, historical-session, ObsaLin and calendar
 * screens. Six repository factories each take Context, LoginRepository and one API argument, two
 * of them also CentersRepository, and the view model definitions below draw those repositories and
 * other bindings from the same graph. Nothing is resolved when the module is built; each get()
 * runs only when its definition is requested.
 */
package shop.di

import app.calendar.register.CalendarExerciseDetailsViewModel
import app.calendar.register.CalendarRegisterViewModel
import app.calendar.register.CalendarViewModel
import app.obsalin.ObsaLinRepository
import app.training.viewmodel.AddOrReplaceExerciseBaseViewModel
import app.training.viewmodel.AddOrReplaceExerciseViewModel
import app.training.viewmodel.AddOrReplaceSportActivityViewModel
import app.training.viewmodel.HistoricalSessionsViewModel
import app.training.viewmodel.RoutineSessionViewModel
import app.training.viewmodel.SessionsTrainingViewModel
import app.training.viewmodel.WorkoutDetailsViewModel
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import training.AddReplaceExerciseRepository
import training.CalendarRepository
import training.EditSeriesRepository
import training.HistoricalSessionsRepository
import training.TrainingRepository
import training.obsalin.viewmodel.AssignRoutineViewModel
import training.obsalin.viewmodel.ObsaLinViewModel

/**
 * Koin module for repositories and view models; every dependency fetched with get() must be
 * declared in some loaded module or resolution fails at runtime.
 */
val trainingModule = module {

    // Repositories are factories, so each injection builds a new instance with no state shared
    // between screens.
    factory {
        // Named arguments tie each get() to its constructor parameter, so reordering the
        // constructor does not change which binding lands where.
        TrainingRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            trainingApi = get()
        )
    }
    factory {
        EditSeriesRepository(
            context = get(),
            loginRepository = get(),
            editSeriesApi = get()
        )
    }
    factory {
        HistoricalSessionsRepository(
            context = get(),
            loginRepository = get(),
            historicalSessionsApi = get()
        )
    }
    factory {
        AddReplaceExerciseRepository(
            context = get(),
            loginRepository = get(),
            addOrReplaceApi = get()
        )
    }
    factory {
        // Like TrainingRepository, ObsaLinRepository also needs CentersRepository, so both fail to
        // build if no centers binding is loaded.
        ObsaLinRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            obsaLinApi = get()
        )
    }
    factory {
        CalendarRepository(
            context = get(),
            loginRepository = get(),
            calendarApi = get()
        )
    }

    // Unnamed get() calls are resolved by parameter type, so each constructor's types must be
    // unambiguous among the loaded definitions.
    viewModel {
        // Each view model here receives fresh repository instances because the repositories are
        // factories, while a viewModel definition is kept per ViewModelStoreOwner, so one screen
        // reuses the same view model across configuration changes.
        SessionsTrainingViewModel(get(), get(), get())
    }
    viewModel {
        RoutineSessionViewModel(get(), get())
    }
    viewModel {
        WorkoutDetailsViewModel(get(), get(), get())
    }
    // The element to add or replace comes in as a parameter at injection time, so the caller must
    // pass it through parametersOf or resolution fails.
    viewModel { (elementToAdd: ElementsToAddOrReplace) ->
        AddOrReplaceExerciseViewModel(elementToAdd, get(), get())
    }
    viewModel {
        HistoricalSessionsViewModel(get(), get())
    }
    viewModel {
        // Unlike AddOrReplaceExerciseViewModel above, the base view model takes no injection
        // parameter, so it resolves without parametersOf.
        AddOrReplaceExerciseBaseViewModel(
            addOrReplaceExerciseRepository = get(),
            settingsRepository = get()
        )
    }
    viewModel {
        AddOrReplaceSportActivityViewModel(get(), get())
    }
    viewModel {
        ObsaLinViewModel(get(), get())
    }
    viewModel {
        AssignRoutineViewModel(get(), get(), get())
    }
    viewModel {
        // The three calendar view models take two dependencies each and no parameters.
        CalendarViewModel(get(), get())
    }
    viewModel {
        CalendarExerciseDetailsViewModel(get(), get())
    }
    viewModel {
        CalendarRegisterViewModel(get(), get())
    }
}
