package app.di.modules

import app.settings.viewmodel.PersonalInformationSettingsViewModel
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Factory for the view model; its three dependencies come from the scope, not from the supplied
 * parameters.
 */
object AccountViewModelDefinition : Function2<Scope, a_2, PersonalInformationSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): PersonalInformationSettingsViewModel {
        return PersonalInformationSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
