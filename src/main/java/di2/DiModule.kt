/*
 * Registers a Koin module that builds token preferences, a token repository and the home view
 * model, filling each constructor argument with get().
 */
package di2

import app.preferences.RegisterTokenPreferences
import app.repository.RegisterTokenRepository
import home.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val diModule =
    module {
        // factory builds a new instance on every lookup instead of sharing one.
        factory { RegisterTokenPreferences(get()) }

        factory { RegisterTokenRepository(get(), get(), get(), get()) }

        viewModel { HomeViewModel(get(), get(), get(), get(), get()) }
    }
