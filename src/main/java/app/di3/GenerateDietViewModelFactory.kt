/*
 * Koin definition object that builds a GenerateDietViewModel from three repositories resolved in
 * the calling scope and ignores any injection parameters.
 */
package app.di3

import app.diet.viewmodel.GenerateDietViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import repository.home.CurrentWeightRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs CurrentWeightRepository in addition to the settings and diet repositories, so that binding
 * must be declared in a loaded module or resolution fails.
 */
object GenerateDietViewModelFactory : Lambda<GenerateDietViewModel>(2), Function2<Scope, ParametersHolder, GenerateDietViewModel> {
    /**
     * Explicit type arguments and named parameters fix which binding feeds which argument,
     * whatever the declaration order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GenerateDietViewModel = GenerateDietViewModel(
        settingsRepository = scope.get<SettingsRepository>(),
        dietRepository = scope.get<DietRepository>(),
        currentWeightRepository = scope.get<CurrentWeightRepository>()
    )
}
