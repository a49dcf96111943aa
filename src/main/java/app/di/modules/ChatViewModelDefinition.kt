package app.di.modules

import jx.a_2
import org.koin.core.scope.Scope
import settings.viewmodels.UserInvitedCorporateViewModel

/**
 * Factory resolving both constructor dependencies from the scope.
 */
object ChatViewModelDefinition : Function2<Scope, a_2, UserInvitedCorporateViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): UserInvitedCorporateViewModel {
        return UserInvitedCorporateViewModel(
            scope.get(),
            scope.get()
        )
    }
}
