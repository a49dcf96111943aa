package app.di9

import app.login.viewmodel2.AccountSelectorViewModel
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import jx.a_2
import mx.h_2

/**
 * Produces AccountSelectorViewModel; lookups run login, settings, centers, but constructor order
 * is centers, login, settings.
 */
object EvleRixViewModelDefinition : (h_2, a_2) -> AccountSelectorViewModel {

    override fun invoke(scope: h_2, p: a_2): AccountSelectorViewModel {
        // Dependencies are resolved in this order before construction.
        val loginRepository: LoginRepository = scope.a(null, LoginRepository::class, null)
        val settingsRepository: SettingsRepository = scope.a(null, SettingsRepository::class, null)
        val centersRepository: CentersRepository = scope.a(null, CentersRepository::class, null)
        // Keep the arguments in constructor order, which differs from the order they were resolved
        // above.
        return AccountSelectorViewModel(
            centersRepository,
            loginRepository,
            settingsRepository,
        )
    }
}
