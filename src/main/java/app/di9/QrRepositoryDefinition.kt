package app.di9

import android.content.Context
import app.api.remote.CentersService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import jx.a_2
import mx.h_2

/**
 * Produces CentersRepository, which needs both LoginRepository and SettingsRepository from the
 * scope besides its own service and preferences.
 */
object QrRepositoryDefinition : (h_2, a_2) -> CentersRepository {

    override fun invoke(scope: h_2, p: a_2): CentersRepository {
        return CentersRepository(
            scope.a(null, Context::class, null),
            scope.a(null, CentersService::class, null),
            scope.a(null, LoginPreferences::class, null),
            scope.a(null, SelectedCenterPreferences::class, null),
            scope.a(null, LoginRepository::class, null),
            scope.a(null, SettingsRepository::class, null),
        )
    }

}
