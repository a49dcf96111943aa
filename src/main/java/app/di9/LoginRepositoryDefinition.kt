/*
 * Koin definition that constructs a LoginRepository from the scope's Context, LoginService and
 * three preference stores. Call parameters are unused.
 */
package app.di9

import android.content.Context
import app.api.remote.LoginService
import app.preferences.AccountsPreferences
import app.preferences.LoginPreferences
import app.preferences.TokenListPreferences
import app.repository.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginRepositoryDefinition : (Scope, ParametersHolder) -> LoginRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginRepository {
        // The arguments follow the constructor's positional order, and scope.get throws if any of
        // the five types has no definition in the scope.
        return LoginRepository(
            scope.get<Context>(),
            scope.get<LoginService>(),
            scope.get<TokenListPreferences>(),
            scope.get<LoginPreferences>(),
            scope.get<AccountsPreferences>()
        )
    }

}
