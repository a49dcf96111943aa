package app.di9

import app.login.viewmodel2.VerifyViewModel
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import jx.a_2
import mx.h_2

/**
 * Despite its name, this definition produces VerifyViewModel from the centers, settings and
 * sign-up repositories.
 */
object QrDynamicViewModelDefinition : (h_2, a_2) -> VerifyViewModel {

    override fun invoke(scope: h_2, p: a_2): VerifyViewModel {
        return VerifyViewModel(
            scope.a(null, CentersRepository::class, null),
            scope.a(null, SettingsRepository::class, null),
            scope.a(null, SignUpRepository::class, null),
        )
    }

}
