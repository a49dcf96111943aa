/*
 * Koin definition object that builds RecoverMagicLinkViewModel from two repositories looked up in
 * the scope.
 */
package app.di9

import app.recoverdata.RecoverMagicLinkViewModel
import app.repository.ResetDataAccessRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces RecoverMagicLinkViewModel; arguments follow its constructor order, settings first, then
 * the reset-access repository.
 */
object RecoverMagicLinkViewModelDefinition : (Scope, ParametersHolder) -> RecoverMagicLinkViewModel {

    /**
     * Each call resolves both dependencies again. Params is not read, so the view model receives
     * nothing from the call site.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RecoverMagicLinkViewModel {
        return RecoverMagicLinkViewModel(
            scope.get<SettingsRepository>(),
            scope.get<ResetDataAccessRepository>()
        )
    }

}
