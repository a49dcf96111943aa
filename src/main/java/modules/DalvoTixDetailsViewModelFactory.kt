/*
 * Supplies a Koin definition lambda that builds the details view model from two repositories
 * resolved in the calling scope.
 */
package modules

import app.repository.SettingsRepository
import app.repository.VirtualRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvotix.viewmodel.DalvoTixDetailsViewModel

/**
 * A singleton, so instance is one shared lambda, yet each call builds a new view model.
 */
object DalvoTixDetailsViewModelFactory {
    /**
     * Builds the details view model from the scope's VirtualRepository and SettingsRepository;
     * parameters passed at injection time are ignored, so callers cannot supply per-screen values.
     */
    val instance: Function2<Scope, ParametersHolder, DalvoTixDetailsViewModel> = { scope, _ ->
        DalvoTixDetailsViewModel(
            scope.get<VirtualRepository>(), scope.get<SettingsRepository>()
        )
    }
}
