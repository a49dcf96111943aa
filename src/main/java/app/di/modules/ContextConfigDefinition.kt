package app.di.modules

import app.preferences.VersionPreferences
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Builds the preferences from one scope-resolved dependency.
 */
object ContextConfigDefinition : Function2<Scope, a_2, VersionPreferences> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): VersionPreferences {
        return VersionPreferences(
            scope.get()
        )
    }
}
