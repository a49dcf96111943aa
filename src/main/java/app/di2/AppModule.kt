package app.di2

import app.base64.SaveBase64Config
import app.health.SyncDataFitRepository
import app.preferences.InfoMessagePreferences
import app.prefs.AppPreferences

/**
 * Registers every binding as a factory, so each injection creates a fresh instance instead of
 * sharing a singleton.
 */
object AppModule {
    val module = org.koin.dsl.module {
        // The factory objects are shared stateless singletons; only their results are
        // per-injection.
        factory<InfoMessagePreferences>(definition = PreferencesFactory.instance)
        factory<SyncDataFitRepository>(definition = RepositoryFactory.instance)
        factory<AppPreferences>(definition = UseCaseFactory.instance)
        factory<SaveBase64Config>(definition = ServiceFactory.instance)
    }
}
