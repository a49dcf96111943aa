/*
 * Koin definition object for DietLOPDViewModel that uses the same settings and diet repository
 * bindings as the other diet view model factories.
 */
package app.di3

import app.diet.viewmodel.DietLOPDViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The same two dependencies as the DietViewModel factory, passed with named arguments, so the
 * order they are listed in does not matter.
 */
object DietLOPDViewModelFactory : Lambda<DietLOPDViewModel>(2), Function2<Scope, ParametersHolder, DietLOPDViewModel> {
    /**
     * params is never read; each lookup states its repository type explicitly, so the result does
     * not depend on type inference.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DietLOPDViewModel = DietLOPDViewModel(
        dietRepository = scope.get<DietRepository>(),
        settingsRepository = scope.get<SettingsRepository>()
    )
}
