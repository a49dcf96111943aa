/*
 * Koin definition that assembles a SettingsRepository from the scope's Context, remote
 * SettingsService, three preference stores and a CustomAppRepository. Parameters are ignored.
 */
package app.di9

import android.content.Context
import app.api.remote.SettingsService
import app.preferences.InductionAssistantPreferences
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import app.repository.SettingsRepository
import customapp.CustomAppRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsRepositoryDefinition :
    (Scope, ParametersHolder) -> SettingsRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepository {
        // Each scope.get runs in argument order, so a missing binding for a later type fails only
        // after the earlier ones have already been resolved.
        return SettingsRepository(
            scope.get<Context>(),
            scope.get<SettingsService>(),
            scope.get<LoginPreferences>(),
            scope.get<SettingsPreferences>(),
            scope.get<InductionAssistantPreferences>(),
            scope.get<CustomAppRepository>()
        )
    }

}
