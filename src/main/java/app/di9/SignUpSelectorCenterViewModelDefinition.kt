/*
 * Koin definition object that creates a new SignUpSelectorCenterViewModel on each invocation.
 */
package app.di9

import app.login.viewmodel2.SignUpSelectorCenterViewModel
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces SignUpSelectorCenterViewModel; its only dependency is the SettingsRepository bound in
 * the scope.
 */
object SignUpSelectorCenterViewModelDefinition : (Scope, ParametersHolder) -> SignUpSelectorCenterViewModel {

    /**
     * Params is ignored. A missing SettingsRepository binding makes this lookup fail when the view
     * model is requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpSelectorCenterViewModel {
        return SignUpSelectorCenterViewModel(scope.get<SettingsRepository>())
    }

}
