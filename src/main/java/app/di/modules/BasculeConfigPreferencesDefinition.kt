/*
 * Function2 object plugged into a Koin module as the definition for BasculeConfigPreferences. Its
 * single lookup takes the type of the constructor's only parameter.
 */
package app.di.modules

import app.preferences.BasculeConfigPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BasculeConfigPreferences from one scope-resolved dependency; injection parameters are
 * ignored.
 */
internal object BasculeConfigPreferencesDefinition: Function2<Scope, ParametersHolder, BasculeConfigPreferences> {
    override fun invoke(scope: Scope, holder: ParametersHolder): BasculeConfigPreferences {
        return BasculeConfigPreferences(
            scope.get()
        )
    }
}
