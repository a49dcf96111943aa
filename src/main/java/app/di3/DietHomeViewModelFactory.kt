/*
 * Koin definition object for DietHomeViewModel; the Lambda base has an arity of 2, which matches
 * its two-argument invoke.
 */
package app.di3

import diet.home.viewmodel.DietHomeViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DietHomeViewModel from the scope's SettingsRepository and DietRepository. Injection
 * parameters are unused.
 */
object DietHomeViewModelFactory : Lambda<DietHomeViewModel>(2), Function2<Scope, ParametersHolder, DietHomeViewModel> {
    /**
     * Explicit type arguments fix each lookup, and named arguments fix each target parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DietHomeViewModel = DietHomeViewModel(
        settingsRepository = scope.get<SettingsRepository>(),
        dietRepository = scope.get<DietRepository>()
    )
}
