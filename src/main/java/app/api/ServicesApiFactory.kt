/*
 * Resolves Retrofit from the Koin scope and lets it build a ServicesApi proxy; the definition
 * ignores its parameters.
 */
package app.api

import app.services.api.ServicesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ServicesApiFactory : Function2<Scope, ParametersHolder, ServicesApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ServicesApi {
        return scope.get<Retrofit>()
            .create(ServicesApi::class.java)
    }
}
