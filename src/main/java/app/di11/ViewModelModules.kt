/*
 * Koin module for the polls screens: PollsRepository is a factory, so each injection builds a new
 * one, and each view model comes from a definition object handed the scope and parameters.
 */
package app.di11

import app.diary.viewmodel.PollRewardsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModules {
    val module: Module = module {
        factory { ContextFactory.invoke(this, it) }

        viewModel { TrainerViewModelFactory.invoke(this, it) }

        viewModel { CustomPollControlViewModelFactory.invoke(this, it) }

        // Registered under the base type, backed by the rewards implementation
        viewModel<PollRewardsViewModel> { PollExperienceRewardsViewModelFactory.invoke(this, it) }
    }
}
