/*
 * Koin definition object for VersionPreferences, matching Definition's receiver form so a module
 * can register it directly. Every call builds a new instance.
 */
package app.di.modules

import app.preferences.VersionPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the preferences from one scope-resolved dependency.
 */
object VersionPreferencesDefinition : Function2<Scope, ParametersHolder, VersionPreferences> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): VersionPreferences {
        return VersionPreferences(
            scope.get()
        )
    }
}
