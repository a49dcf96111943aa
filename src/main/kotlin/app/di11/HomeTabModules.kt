/*
 * Declares a Koin module that registers the home tab's repositories as factories along with its
 * view models. Construction is delegated to definition objects that receive the Koin scope and the
 * call's parameters.
 */
package app.di11

import app.diary.viewmodel.PollRewardsViewModel

import app.di8.ZenneDorViewModelDefinition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The home (diary) tab: its view model, the diary section's view model and the repositories of
 * the cards and polls it loads (its DietRepository comes from app.di3.appModule), built from the
 * definitions in app.di11 and app.di8.
 */
object HomeTabModules {
    val module: Module = module {
        // factory gives a new repository instance on each request.
        factory { ScheduleTaskRepositoryDefinition.invoke(this, it) }
        factory { WorkoutResumeRepositoryDefinition.invoke(this, it) }
        factory { PollsRepositoryDefinition.invoke(this, it) }
        viewModel { TabDiaryViewModelDefinition.invoke(this, it) }
        viewModel { ZenneDorViewModelDefinition.instance(this, it) }
        // The poll dialogs: the custom poll and the rewards experience poll
        viewModel { CustomPollControlViewModelFactory.invoke(this, it) }
        // The explicit type registers this definition under PollRewardsViewModel.
        viewModel<PollRewardsViewModel> { PollExperienceRewardsViewModelFactory.invoke(this, it) }
        // The centre tab: its virtual classes and the centre picker
        factory { modules.VirtualRepositoryFactory.instance(this, it) }
        // The three get() calls resolve constructor arguments by type from the Koin graph, and a
        // type with no definition fails when the view model is first requested.
        viewModel { app.viewmodels.SelectMyCenterComposeViewModel(get(), get(), get()) }
    }
}
