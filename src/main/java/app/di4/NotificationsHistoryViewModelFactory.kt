/*
 * Koin definition that builds NotificationsHistoryViewModel; NotificationsHistoryViewModelModule
 * registers it through the viewModel DSL.
 */
package app.di4

import app.notifications.repository.NotificationsHistoryRepository
import app.repository.SettingsRepository
import notifications.NotificationsHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the view model from the Koin scope; the parameters holder is ignored, so callers cannot
 * pass arguments.
 */
internal object NotificationsHistoryViewModelFactory : Function2<Scope, ParametersHolder, NotificationsHistoryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsHistoryViewModel {
        // Both lookups name their types explicitly, and both bindings must be loaded for invoke to
        // succeed.
        return NotificationsHistoryViewModel(scope.get<SettingsRepository>(), scope.get<NotificationsHistoryRepository>())
    }
}
