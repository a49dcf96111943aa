/*
 * Singleton object serving as a Koin definition function. Every time it is invoked it constructs a
 * new ChangePasswordRepository2 from four scope lookups.
 */
package app.di9

import android.content.Context
import app.api.remote.PasswordService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.repository.ChangePasswordRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces ChangePasswordRepository2 from Context, PasswordService, and the login and
 * selected-center preferences, in that order.
 */
object ChangePasswordRepository2Definition : (Scope, ParametersHolder) -> ChangePasswordRepository2 {

    /**
     * Params is unused. Each lookup names its type explicitly, so putting two arguments in the
     * wrong slots fails to compile wherever the slot types differ.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ChangePasswordRepository2 {
        return ChangePasswordRepository2(
            scope.get<Context>(),
            scope.get<PasswordService>(),
            scope.get<LoginPreferences>(),
            scope.get<SelectedCenterPreferences>(),
        )
    }

}
