/*
 * Koin definition object for ChangeBiometricDataManagementViewModel, shaped as Function2 so it
 * matches Definition. Each of the two scope lookups infers its type from the constructor parameter
 * in the same position.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.viewmodels.ChangeBiometricDataManagementViewModel

/**
 * Builds the view model from two scope-resolved dependencies, ignoring parameters.
 */
object ChangeBiometricDataManagementViewModelDefinition : Function2<Scope, ParametersHolder, ChangeBiometricDataManagementViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChangeBiometricDataManagementViewModel {
        return ChangeBiometricDataManagementViewModel(
            scope.get(),
            scope.get()
        )
    }
}
