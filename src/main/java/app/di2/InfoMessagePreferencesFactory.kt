/*
 * Koin factory for InfoMessagePreferences, offered through a shared companion instance.
 */
package app.di2

import app.preferences.InfoMessagePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new InfoMessagePreferences, taking its context from the resolving
 * scope.
 */
class InfoMessagePreferencesFactory : (Scope, ParametersHolder) -> InfoMessagePreferences {

    /**
     * parametersHolder is never read; the type of appContext is taken from the constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InfoMessagePreferences {
        return InfoMessagePreferences(appContext = scope.get())
    }

    companion object {
        /**
         * Stateless, so one instance serves all registrations.
         */
        val instance = InfoMessagePreferencesFactory()
    }
}
