/*
 * Koin definition object that creates LoginPreferences from the scope's Context.
 */
package app.di9

import android.content.Context
import app.preferences.LoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces LoginPreferences; its only dependency is the Context binding.
 */
object LoginPreferencesDefinition : (Scope, ParametersHolder) -> LoginPreferences {

    /**
     * A new LoginPreferences is built on every invocation, and params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginPreferences {
        return LoginPreferences(scope.get<Context>())
    }

}
