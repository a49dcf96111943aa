package app.di9

import app.repository.SettingsRepository
import app.settings.SettingsViewModel
import jx.a_2
import mx.h_2

/**
 * Produces SettingsViewModel, not a login model, from the SettingsRepository binding.
 */
object LoginViewModelDefinition : (h_2, a_2) -> SettingsViewModel {

    override fun invoke(scope: h_2, p: a_2): SettingsViewModel {
        return SettingsViewModel(scope.a(null, SettingsRepository::class, null))
    }

}
