package app.di5

import app.preferences.ForegroundPreferences
import launch.viewmodel.LoginViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

object DiModules {
    // Registers the preferences factory and the login view model.
    val appModule = module {
        // Each request builds a fresh ForegroundPreferences.
        factory {
            ForegroundPreferences(
                context = get()
            )
        }
        // The first parameter must be a String at index 0; the other five dependencies are
        // resolved from the scope.
        viewModel { params ->
            LoginViewModel(params.get(), get(), get(), get(), get(), get())
        }
    }
}
