package app.di11

import app.diary.legacy.LegacyEmptyViewModel
import app.diary.legacy.LegacyYourDiaryViewModel
import app.diary.legacy.ChatViewModel
import app.diary.legacy.MainViewModel
import app.diary.legacy.ShopDiaryViewModel
import app.diary.legacy.TrainingPlanViewModel
import app.diary.viewmodel.TabDiaryViewModel
import app.polls.PollsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.home.AssistantProgressRepository
import repository.home.CurrentWeightRepository
import repository.home.ScheduleTaskRepository
import repository.home.WorkoutResumeRepository

object CustomAppModules {
    /**
     * Repositories are registered as factory, so every injection gets a new instance rather than a
     * shared one.
     */
    val module: Module = module {
        factory {
            AssistantProgressRepository(
                progressApi = get(),
                roomDao = get(),
                settingsRepository = get(),
            )
        }

        factory {
            ScheduleTaskRepository(
                roomDb = get(),
                memberApi = get(),
                settingsRepository = get(),
            )
        }

        factory {
            WorkoutResumeRepository(
                roomDb = get(),
                bookingApi = get(),
                settingsRepository = get(),
            )
        }

        factory {
            CurrentWeightRepository(
                bodyCompositionApis = get(),
                settingsRepository = get(),
            )
        }

        factory {
            PollsRepository(
                roomDb = get(),
                memberApis = get(),
                settingsRepository = get(),
            )
        }

        viewModel {
            LegacyEmptyViewModel(
                scheduleTaskRepository = get(),
                progressRepository = get(),
                settingsRepository = get(),
                centerApi = get(),
                calendarUtil = get(),
                memberApi = get(),
            )
        }

        // Registered as a plain factory, not viewModel, so each lookup builds a new instance
        // outside the ViewModel store.
        factory { BodyCompositionFactory.invoke(this, it) }

        factory { PlanFactory.invoke(this, it) }

        factory { SingleDependencyFactory.invoke(this, it) }

        viewModel {
            TrainingPlanViewModel(get(), get())
        }

        viewModel {
            LegacyYourDiaryViewModel(get(), get())
        }

        viewModel {
            ChatViewModel(get(), get(), get(), get())
        }

        viewModel {
            ShopDiaryViewModel(get(), get())
        }

        viewModel {
            TabDiaryViewModel(get(), get(), get())
        }

        // viewModelOf resolves every constructor parameter by type, so each one needs a binding in
        // a loaded module.
        viewModelOf(::MainViewModel)
    }
}
