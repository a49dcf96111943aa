/*
 * Koin definition object that constructs a TermsAndConditionsViewModel on every invocation,
 * resolving its four repository dependencies from the scope.
 */
package app.di9

import app.login.viewmodel2.TermsAndConditionsViewModel
import app.repository.AcceptLopdRepository
import app.repository.CentersRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces TermsAndConditionsViewModel; the four repositories are passed as settings, centers,
 * LOPD acceptance, then notification-notice settings.
 */
object TermsAndConditionsViewModelDefinition : (Scope, ParametersHolder) -> TermsAndConditionsViewModel {

    /**
     * Params is never read. A missing binding for any of the four repositories makes the whole
     * creation fail.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TermsAndConditionsViewModel {
        return TermsAndConditionsViewModel(
            scope.get<SettingsRepository>(),
            scope.get<CentersRepository>(),
            scope.get<AcceptLopdRepository>(),
            scope.get<NotificationNoticesSettingsRepository>(),
        )
    }

}
