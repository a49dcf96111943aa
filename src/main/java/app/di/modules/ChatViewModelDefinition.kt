/*
 * Koin definition that builds a UserInvitedCorporateViewModel from two dependencies resolved from
 * the scope. The parameters are ignored.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.viewmodels.UserInvitedCorporateViewModel

object ChatViewModelDefinition : Function2<Scope, ParametersHolder, UserInvitedCorporateViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UserInvitedCorporateViewModel {
        // Each get() resolves by the constructor's parameter type, so resolution fails if that
        // type is not registered.
        return UserInvitedCorporateViewModel(
            scope.get(),
            scope.get()
        )
    }
}
