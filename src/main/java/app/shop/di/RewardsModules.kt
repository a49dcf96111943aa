/*
 * Declares the Koin module that builds the rewards repository and six rewards view models. Each
 * view model definition resolves its constructor arguments from the Koin graph when the view model
 * is created, and any RewardsRepository argument comes from the factory, so no two view models
 * share one repository.
 */
package app.shop.di

import app.rewards.viewmodels.GetRedeemAvailableViewModel
import app.rewards.viewmodels.HistoryRewardViewModel
import app.rewards.viewmodels.ReferralsViewModel
import app.rewards.viewmodels.RewardsHomeViewModel
import app.rewards.viewmodels.RewardsTutorialViewModel
import app.rewards.viewmodels.ShowRewardDetailsViewModel
import app.rewards3.RewardsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module must be loaded into Koin before any of these view models is requested, or resolution
 * fails.
 */
object RewardsModules {
    val rewardsModule = module {
        // A factory, not a single, so every view model that asks for the repository gets a new
        // instance built from its three resolved dependencies.
        factory {
            RewardsRepository(get(), get(), get())
        }
        // Each get() is resolved by the type of the constructor parameter it fills, not by the
        // order of the definitions in this module.
        viewModel {
            RewardsTutorialViewModel(get(), get())
        }
        viewModel {
            ShowRewardDetailsViewModel(get(), get(), get())
        }
        viewModel {
            // the repository is resolved before the settings dependency
            val rewardsRepository: RewardsRepository = get()
            ReferralsViewModel(get(), rewardsRepository)
        }
        viewModel {
            HistoryRewardViewModel(get(), get())
        }
        viewModel {
            RewardsHomeViewModel(get(), get())
        }
        viewModel {
            GetRedeemAvailableViewModel(get(), get())
        }
    }
}
