/*
 * Koin definition that builds an AccountSelectorViewModel from three repositories resolved out of
 * the scope. It ignores any parameters passed in.
 */
package app.di9

import app.login.viewmodel2.AccountSelectorViewModel
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvleRixViewModelDefinition : (Scope, ParametersHolder) -> AccountSelectorViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): AccountSelectorViewModel {
        // Dependencies are resolved in this order before construction.
        val loginRepository: LoginRepository = scope.get<LoginRepository>()
        val settingsRepository: SettingsRepository = scope.get<SettingsRepository>()
        val centersRepository: CentersRepository = scope.get<CentersRepository>()
        // The constructor takes the centers repository first, so the arguments go in a different
        // order than they were resolved. Each has a distinct type, so a swap would not compile.
        return AccountSelectorViewModel(
            centersRepository,
            loginRepository,
            settingsRepository,
        )
    }
}
