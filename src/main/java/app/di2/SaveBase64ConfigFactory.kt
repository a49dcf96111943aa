/*
 * Koin factory for SaveBase64Config, offered through a shared companion instance.
 */
package app.di2

import app.base64.SaveBase64Config
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building SaveBase64Config from the scope's context and service bindings.
 */
class SaveBase64ConfigFactory : (Scope, ParametersHolder) -> SaveBase64Config {

    /**
     * parametersHolder is never read; both named arguments take their types from the constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveBase64Config {
        return SaveBase64Config(context = scope.get(), saveBase64Api = scope.get())
    }

    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = SaveBase64ConfigFactory()
    }
}
