/*
 * Koin definition building NotificationPushPreferences from one dependency its scope resolves;
 * call parameters are ignored.
 */
package app.di13

import app.preferences.NotificationPushPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationPushPreferencesDefinition = {
    scope: Scope, _: ParametersHolder ->
    NotificationPushPreferences(scope.get())
}
