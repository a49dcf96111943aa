/*
 * Koin definition object for DietViewModel, whose settings parameter receives the
 * SettingsRepository binding.
 */
package app.di3

import app.diet.viewmodel.DietViewModel
import app.repository.SettingsRepository
import app.repository.DietRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves SettingsRepository and DietRepository from the scope to build a DietViewModel. Any
 * parameters passed at injection are ignored.
 */
object DietViewModelFactory : Lambda<DietViewModel>(2), Function2<Scope, ParametersHolder, DietViewModel> {
    /**
     * Both lookups name their types explicitly; a DietRepository binding, such as the one
     * DietRepositoryFactory builds, must be loaded.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DietViewModel = DietViewModel(
        settings = scope.get<SettingsRepository>(),
        dietRepository = scope.get<DietRepository>()
    )
}
