package app.di.modules

import jx.a_2
import org.koin.core.scope.Scope
import settings.viewmodels.ChangeBiometricDataManagementViewModel

/**
 * Builds the view model from two scope-resolved dependencies, ignoring parameters.
 */
object NotificationViewModelDefinition : Function2<Scope, a_2, ChangeBiometricDataManagementViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ChangeBiometricDataManagementViewModel {
        return ChangeBiometricDataManagementViewModel(
            scope.get(),
            scope.get()
        )
    }
}
