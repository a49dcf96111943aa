/*
 * Koin definition producing a SelectorCountryPhoneCodeViewModel whose only dependency is the
 * SettingsRepository from the scope. The parameters holder p is never read.
 */
package app.di9

import app.login.viewmodel2.SelectorCountryPhoneCodeViewModel
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : (Scope, ParametersHolder) -> SelectorCountryPhoneCodeViewModel {

    override fun invoke(
        scope: Scope,
        p: ParametersHolder
    ): SelectorCountryPhoneCodeViewModel {
        return SelectorCountryPhoneCodeViewModel(
            scope.get<SettingsRepository>(),
        )
    }

}
