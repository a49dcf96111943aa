/*
 * Koin definition object that builds a new VerifyViewModel on each call by resolving three
 * repositories from the scope.
 */
package app.di9

import app.login.viewmodel2.VerifyViewModel
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces VerifyViewModel from the centers, settings and
 * sign-up repositories.
 */
object VerifyViewModelDefinition : (Scope, ParametersHolder) -> VerifyViewModel {

    /**
     * Arguments go in constructor order, params is ignored, and each call resolves all three
     * dependencies again.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VerifyViewModel {
        return VerifyViewModel(
            scope.get<CentersRepository>(),
            scope.get<SettingsRepository>(),
            scope.get<SignUpRepository>(),
        )
    }

}
