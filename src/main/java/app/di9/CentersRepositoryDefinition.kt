/*
 * Builds CentersRepository from six scope lookups: Context, CentersService, the login and
 * selected-center preferences, then LoginRepository and SettingsRepository. Because it depends on
 * two other repositories, both of those bindings must resolve before this one can be created.
 */
package app.di9

import android.content.Context
import app.api.remote.CentersService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces CentersRepository, which needs both LoginRepository and SettingsRepository from the
 * scope besides its own service and preferences.
 */
object CentersRepositoryDefinition : (Scope, ParametersHolder) -> CentersRepository {

    /**
     * Arguments follow the constructor's positional order, and params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CentersRepository {
        return CentersRepository(
            scope.get<Context>(),
            scope.get<CentersService>(),
            scope.get<LoginPreferences>(),
            scope.get<SelectedCenterPreferences>(),
            scope.get<LoginRepository>(),
            scope.get<SettingsRepository>(),
        )
    }

}
