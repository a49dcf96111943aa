/*
 * Declares the Koin module for the wallet feature: one repository definition and three view model
 * definitions, each filling its constructor from the graph with get().
 */
package app.workout.di

import app.wallet.WalletRepository
// import loyalty.LoyaltyRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import wallet.viewmodel.LoyaltyComposeViewModel
import wallet.viewmodel.PlansCreditsComposeViewModel
import wallet.viewmodel.SettingsComposeViewModel

/**
 * Repositories are factories, so each view model that asks for one gets a new instance instead of
 * a shared one.
 */
val walletModule = module {
    // factory { LoyaltyRepository(get(), get(), get()) }
    factory { WalletRepository(get(), get()) }
    // viewModel definitions give each owner one instance held across configuration changes.
    viewModel { SettingsComposeViewModel(get(), get()) }
    viewModel { LoyaltyComposeViewModel(get(), get()) }
    viewModel { PlansCreditsComposeViewModel(get(), get(), get()) }
}
