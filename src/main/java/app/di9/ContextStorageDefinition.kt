package app.di9

import android.content.Context
import app.preferences.LoginPreferences
import jx.a_2
import mx.h_2

/**
 * Produces LoginPreferences; its only dependency is the Context binding.
 */
object ContextStorageDefinition : (h_2, a_2) -> LoginPreferences {

    override fun invoke(scope: h_2, p: a_2): LoginPreferences {
        return LoginPreferences(scope.a(null, Context::class, null))
    }

}
