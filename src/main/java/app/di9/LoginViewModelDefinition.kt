/*
 * Koin definition that builds a SettingsViewModel around the SettingsRepository resolved from the
 * scope, ignoring call parameters.
 */
package app.di9

import app.repository.SettingsRepository
import app.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(scope.get<SettingsRepository>())
    }

}
