package app.di.viewmodels

import healthtest.HealthTestRepository
import healthtest.viewmodel.BloodPressureTestViewModel
import healthtest.viewmodel.CooperTestViewModel
import healthtest.viewmodel.DownloadTestViewModel
import healthtest.viewmodel.FitQuestViewModel
import healthtest.viewmodel.FlexibilityTestViewModel
import healthtest.viewmodel.MeasurementsViewModel
import healthtest.viewmodel.RalviZaViewModel
import healthtest.viewmodel.ParQViewModel
import healthtest.viewmodel.ProfileCustomizationViewModel
import healthtest.viewmodel.RockportTestViewModel
import healthtest.viewmodel.StrengthTestViewModel
import healthtest.viewmodel.TracingViewModel
import healthtest.viewmodel.VO2TestViewModel
import healthtest.viewmodel.WeightHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * ViewModel DI registrations: the health test repository is a `factory`, and every screen
 * ViewModel is registered with `viewModel { }`.
 *
 * Dependencies are resolved from the Koin container via `get()` inside each definition lambda.
 */
val viewModelModule = module {
    // --- Repository ---
    // A new instance is created on every injection.
    factory {
        // Because this is a factory, each ViewModel below receives its own repository instance;
        // state kept inside the repository is not shared between screens.
        HealthTestRepository(
            context = get(),
            infoMessagePreferences = get(),
            healthTestService = get()
        )
    }

    // --- Profile customization ---
    viewModel {
        // The first argument is unnamed, so Koin resolves it by the constructor parameter's type;
        // reordering constructor parameters changes what each positional get() supplies.
        ProfileCustomizationViewModel(
            get(),
            healthTestRepository = get()
        )
    }

    // Each viewModel definition is scoped to its owner, so a repository injected here lives as
    // long as that ViewModel.
    viewModel {
        WeightHistoryViewModel(get(), healthTestRepository = get())
    }

    // --- PAR-Q ---
    viewModel {
        // Two positional get() calls resolve by parameter type; both types must be registered in
        // some loaded module or creation fails at runtime.
        ParQViewModel(
            get(),
            get(),
            healthTestRepository = get()
        )
    }

    // --- Tracing ---
    viewModel {
        TracingViewModel(
            get(),
            get(),
            healthTestRepository = get()
        )
    }

    // --- Nutritional analysis ---
    viewModel {
        RalviZaViewModel(
            get(),
            get(),
            healthTestRepository = get()
        )
    }

    // --- Download / resource library ---
    viewModel {
        DownloadTestViewModel(
            get(),
            get(),
            healthTestRepository = get()
        )
    }

    // --- Health tests (each gets its own repository instance) ---
    viewModel {
        RockportTestViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    viewModel {
        // Resolution happens only when the screen first requests the ViewModel, so a missing
        // binding surfaces then, not at startup.
        CooperTestViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    viewModel {
        FlexibilityTestViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    viewModel {
        MeasurementsViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    viewModel {
        VO2TestViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    viewModel {
        StrengthTestViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    viewModel {
        BloodPressureTestViewModel(
            get(), get(),
            healthTestRepository = get()
        )
    }

    // FitQuest — home programs list (no repository dependency)
    viewModel { FitQuestViewModel() }
}
