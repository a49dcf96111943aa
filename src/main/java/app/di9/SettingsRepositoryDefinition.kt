package app.di9

import android.content.Context
import app.api.remote.LoginService
import app.preferences.AccountsPreferences
import app.preferences.LoginPreferences
import app.preferences.TokenListPreferences
import app.repository.LoginRepository
import jx.a_2
import mx.h_2

/**
 * Produces LoginRepository; arguments are Context, LoginService, token list, login and accounts
 * preferences, in that order.
 */
object SettingsRepositoryDefinition : (h_2, a_2) -> LoginRepository {

    override fun invoke(scope: h_2, p: a_2): LoginRepository {
        return LoginRepository(
            scope.a(null, Context::class, null),
            scope.a(null, LoginService::class, null),
            scope.a(null, TokenListPreferences::class, null),
            scope.a(null, LoginPreferences::class, null),
            scope.a(null, AccountsPreferences::class, null)
        )
    }

}
