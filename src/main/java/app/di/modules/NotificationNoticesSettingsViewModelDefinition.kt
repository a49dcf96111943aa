/*
 * Koin definition object for NotificationNoticesSettingsViewModel. Adding a constructor parameter
 * requires another scope.get() call here, while a changed parameter type is picked up by type
 * inference.
 */
package app.di.modules

import app.settings.viewmodel.NotificationNoticesSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the view model from four scope-resolved dependencies; a missing binding fails at
 * resolution time.
 */
object NotificationNoticesSettingsViewModelDefinition : Function2<Scope, ParametersHolder, NotificationNoticesSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NotificationNoticesSettingsViewModel {
        return NotificationNoticesSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
