/*
 * Koin definition that gets Retrofit from the scope and creates SaveBase64Api, reusing that
 * Retrofit's client and converters.
 */
package app.api

import app.api.remote.SaveBase64Api
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SaveBase64ApiFactory : Function2<Scope, ParametersHolder, SaveBase64Api> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveBase64Api {
        return scope.get<Retrofit>()
            .create(SaveBase64Api::class.java)
    }
}
