/*
 * Provides the Koin definition function that builds DalvoTixViewModel; each call takes the
 * settings, login, centers and virtual repositories from whichever scope requests it.
 */
package modules

import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvotix.viewmodel.DalvoTixViewModel

/**
 * The lambda never reads its ParametersHolder, so values given through parametersOf do not reach
 * the view model.
 */
object DalvoTixViewModelFactory {
    /**
     * Builds the virtual classes list view model from four repositories resolved from the Koin
     * scope; a missing definition for any of them fails resolution when the view model is
     * requested.
     */
    val instance: Function2<Scope, ParametersHolder, DalvoTixViewModel> = { scope, _ ->
        DalvoTixViewModel(
            scope.get<SettingsRepository>(),
            scope.get<LoginRepository>(),
            scope.get<CentersRepository>(),
            scope.get<VirtualRepository>()
        )
    }
}
