/*
 * Builds SettingsViewModel for Koin by resolving its five constructor arguments from the calling
 * scope, ignoring the parameters holder.
 */
package app.di.modules

import app.settings.viewmodel.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SettingsViewModel {
        // Each scope.get() infers its type from the constructor parameter in that position.
        return SettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
