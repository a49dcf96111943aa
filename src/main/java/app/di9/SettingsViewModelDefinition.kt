package app.di9

import app.login.viewmodel2.SelectorCountryPhoneCodeViewModel
import app.repository.SettingsRepository
import jx.a_2
import mx.h_2

/**
 * Produces SelectorCountryPhoneCodeViewModel from the SettingsRepository binding in the scope.
 */
object SettingsViewModelDefinition : (h_2, a_2) -> SelectorCountryPhoneCodeViewModel {

    override fun invoke(
        scope: h_2,
        p: a_2
    ): SelectorCountryPhoneCodeViewModel {
        return SelectorCountryPhoneCodeViewModel(
            scope.a(null, SettingsRepository::class, null),
        )
    }

}
