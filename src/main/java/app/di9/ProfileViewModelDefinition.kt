package app.di9

import app.recoverdata.RecoverMagicLinkViewModel
import app.repository.ResetDataAccessRepository
import app.repository.SettingsRepository
import jx.a_2
import mx.h_2

/**
 * Produces RecoverMagicLinkViewModel; arguments follow its constructor order, settings first, then
 * the reset-access repository.
 */
object ProfileViewModelDefinition : (h_2, a_2) -> RecoverMagicLinkViewModel {

    override fun invoke(scope: h_2, p: a_2): RecoverMagicLinkViewModel {
        return RecoverMagicLinkViewModel(
            scope.a(null, SettingsRepository::class, null),
            scope.a(null, ResetDataAccessRepository::class, null)
        )
    }

}
