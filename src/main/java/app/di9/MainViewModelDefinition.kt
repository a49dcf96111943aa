package app.di9

import app.login.viewmodel2.TermsAndConditionsViewModel
import app.repository.AcceptLopdRepository
import app.repository.CentersRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository
import jx.a_2
import mx.h_2

/**
 * Produces TermsAndConditionsViewModel; the four repositories are passed as settings, centers,
 * LOPD acceptance, then notification-notice settings.
 */
object MainViewModelDefinition : (h_2, a_2) -> TermsAndConditionsViewModel {

    override fun invoke(scope: h_2, p: a_2): TermsAndConditionsViewModel {
        return TermsAndConditionsViewModel(
            scope.a(null, SettingsRepository::class, null),
            scope.a(null, CentersRepository::class, null),
            scope.a(null, AcceptLopdRepository::class, null),
            scope.a(null, NotificationNoticesSettingsRepository::class, null),
        )
    }

}
