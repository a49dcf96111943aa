package app.di9

import android.content.Context
import app.api.remote.SettingsService
import app.preferences.InductionAssistantPreferences
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import app.repository.SettingsRepository
import customapp.CustomAppRepository
import jx.a_2
import mx.h_2

/**
 * Produces SettingsRepository, which depends on CustomAppRepository, so that binding must be
 * resolvable in the same scope.
 */
object SettingsRepositoryFactoryDefinition :
    (h_2, a_2) -> SettingsRepository {

    override fun invoke(scope: h_2, p: a_2): SettingsRepository {
        return SettingsRepository(
            scope.a(null, Context::class, null),
            scope.a(null, SettingsService::class, null),
            scope.a(null, LoginPreferences::class, null),
            scope.a(null, SettingsPreferences::class, null),
            scope.a(null, InductionAssistantPreferences::class, null),
            scope.a(null, CustomAppRepository::class, null)
        )
    }

}
