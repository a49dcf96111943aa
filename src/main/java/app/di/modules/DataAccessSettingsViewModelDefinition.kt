/*
 * Internal Koin definition object that constructs DataAccessSettingsViewModel. The object holds no
 * state, so every call depends only on the scope it is given.
 */
package app.di.modules

import app.settings.viewmodel.DataAccessSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DataAccessSettingsViewModel from two scope-resolved dependencies; injection parameters
 * are ignored.
 */
internal object DataAccessSettingsViewModelDefinition: Function2<Scope, ParametersHolder, DataAccessSettingsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DataAccessSettingsViewModel {
        return DataAccessSettingsViewModel(
            scope.get(),
            scope.get()
        )
    }
}
