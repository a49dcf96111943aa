/*
 * Koin definition that gathers eleven separately registered preference objects into one
 * AppPreferences, resolving each one from the calling scope.
 */
package app.di2

import app.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AppPreferences; all eleven preference dependencies must already be
 * registered, or resolution fails at injection time.
 */
class AppPreferencesFactory : (Scope, ParametersHolder) -> AppPreferences {

    /**
     * parametersHolder is never read; every argument comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppPreferences {
        // Named arguments bind each lookup to its parameter, so the order they are listed in does
        // not matter.
        return AppPreferences(
            loginPreferences = scope.get(),
            selectedCenterPreferences = scope.get(),
            settingsPreferences = scope.get(),
            infoMessagePreferences = scope.get(),
            adsPreferences = scope.get(),
            deviceTokenPreference = scope.get(),
            basculeConfigPreferences = scope.get(),
            tokenListPreferences = scope.get(),
            inductionAssistantPreferences = scope.get(),
            faceRecognitionPreferences = scope.get(),
            workoutPreferences = scope.get(),
        )
    }

    companion object {
        /**
         * One stateless factory object to use at registration.
         */
        val instance = AppPreferencesFactory()
    }
}
