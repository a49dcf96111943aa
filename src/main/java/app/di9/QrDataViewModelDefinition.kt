package app.di9

import app.login.viewmodel2.SignUpSelectorCenterViewModel
import app.repository.SettingsRepository
import jx.a_2
import mx.h_2

/**
 * Produces SignUpSelectorCenterViewModel; its only dependency is the SettingsRepository bound in
 * the scope.
 */
object QrDataViewModelDefinition : (h_2, a_2) -> SignUpSelectorCenterViewModel {

    override fun invoke(scope: h_2, p: a_2): SignUpSelectorCenterViewModel {
        return SignUpSelectorCenterViewModel(scope.a(null, SettingsRepository::class, null))
    }

}
