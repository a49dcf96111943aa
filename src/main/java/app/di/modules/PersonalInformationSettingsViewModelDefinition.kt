/*
 * Stateless Function2 object passed to a Koin module as the definition for
 * PersonalInformationSettingsViewModel. invoke runs three type-inferred lookups against the
 * supplied scope and returns a new view model each time.
 */
package app.di.modules

import app.settings.viewmodel.PersonalInformationSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the view model; its three dependencies come from the scope, not from the supplied
 * parameters.
 */
object PersonalInformationSettingsViewModelDefinition : Function2<Scope, ParametersHolder, PersonalInformationSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PersonalInformationSettingsViewModel {
        return PersonalInformationSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
