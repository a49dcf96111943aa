/*
 * Singleton object usable wherever Koin expects a definition. Each invocation returns a new
 * InductionAssistantPreferences, so sharing depends on whether it is registered as single or
 * factory.
 */
package app.di

import app.preferences.InductionAssistantPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InductionAssistantPreferencesFactory : (Scope, ParametersHolder) -> InductionAssistantPreferences {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionAssistantPreferences {
        // The single constructor dependency is resolved from the Koin scope by its declared type.
        return InductionAssistantPreferences(scope.get())
    }
}
