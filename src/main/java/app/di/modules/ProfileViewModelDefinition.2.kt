package app.di.modules

import app.settings.viewmodel.NotificationNoticesSettingsViewModel
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Builds the view model from four scope-resolved dependencies; a missing binding fails at
 * resolution time.
 */
object ProfileViewModelDefinition : Function2<Scope, a_2, NotificationNoticesSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): NotificationNoticesSettingsViewModel {
        return NotificationNoticesSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
