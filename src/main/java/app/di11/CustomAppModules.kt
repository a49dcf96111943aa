package app.di11

import app.diary.legacy.ChatViewModel
// import app.diary.legacy.MainViewModel
// import app.diary.legacy.ShopDiaryViewModel
import app.diary.legacy.TrainingPlanViewModel
// import app.diary.viewmodel.TabDiaryViewModel
// import app.polls.PollsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
// import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
// import repository.home.AssistantProgressRepository
// import repository.home.CurrentWeightRepository
// import repository.home.ScheduleTaskRepository
// import repository.home.WorkoutResumeRepository

// The diary tab's repositories and view model (ScheduleTask, WorkoutResume, Polls, TabDiary) are
// registered from their definitions in HomeTabModules. The entries still commented out name view
// models that don't compile: MainViewModel (face recognition's repository and R8-merged names),
// ShopDiaryViewModel (R8-merged names) and BodyCompositionFactory.
object CustomAppModules {
    /**
     * Repositories are registered as factory, so every injection gets a new instance rather than a
     * shared one.
     */
    val module: Module = module {
        // The DSL call named arguments the constructor lacks; the definition beside it matches.
        factory { AssistantProgressRepositoryDefinition.invoke(this, it) }

        // factory {
        //     ScheduleTaskRepository(
        //         roomDb = get(),
        //         memberApi = get(),
        //         settingsRepository = get(),
        //     )
        // }

        // factory {
        //     WorkoutResumeRepository(
        //         roomDb = get(),
        //         bookingApi = get(),
        //         settingsRepository = get(),
        //     )
        // }

        // CurrentWeightRepository comes from CurrentWeightRepositoryDefinition in the diet's app.di3 module.

        // factory {
        //     PollsRepository(
        //         roomDb = get(),
        //         memberApis = get(),
        //         settingsRepository = get(),
        //     )
        // }

        // The DSL call named arguments the constructor lacks; the definition beside it matches.
        viewModel { LegacyEmptyViewModelDefinition.invoke(this, it) }

        // Registered as a plain factory, not viewModel, so each lookup builds a new instance
        // outside the ViewModel store.
        // factory { BodyCompositionFactory.invoke(this, it) }

        factory { DietTodayViewModelFactory.invoke(this, it) }

        factory { WeightViewModelFactory.invoke(this, it) }

        viewModel {
            TrainingPlanViewModel(get(), get())
        }

        viewModel { LegacyYourDiaryViewModelDefinition.invoke(this, it) }

        viewModel {
            ChatViewModel(get())
        }

        // viewModel {
        //     ShopDiaryViewModel(get(), get())
        // }

        // viewModel {
        //     TabDiaryViewModel(get(), get(), get())
        // }

        // viewModelOf resolves every constructor parameter by type, so each one needs a binding in
        // a loaded module.
        // viewModelOf(::MainViewModel)
    }
}
