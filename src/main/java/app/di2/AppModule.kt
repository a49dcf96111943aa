/*
 * Declares the Koin module that binds four types to definitions held in matching factory objects.
 * Because they are factory bindings, every injection runs the definition again instead of reusing
 * one instance.
 */
package app.di2

import app.base64.SaveBase64Config
import app.health.SyncDataFitRepository
import app.preferences.InfoMessagePreferences
import app.prefs.AppPreferences

object AppModule {
    val module = org.koin.dsl.module {
        factory<InfoMessagePreferences>(definition = InfoMessagePreferencesFactory.instance)
        factory<SyncDataFitRepository>(definition = SyncDataFitRepositoryFactory.instance)
        factory<AppPreferences>(definition = AppPreferencesFactory.instance)
        factory<SaveBase64Config>(definition = SaveBase64ConfigFactory.instance)
    }
}
