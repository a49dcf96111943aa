/*
 * Builds Authentication2FaApi for Koin by asking the scope for Retrofit and letting
 * Retrofit.create generate the interface implementation; the passed parameters go unused.
 */
package app.api

import app.twofactor.api.Authentication2FaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object Authentication2FaApiFactory : Function2<Scope, ParametersHolder, Authentication2FaApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Authentication2FaApi {
        return scope.get<Retrofit>()
            .create(Authentication2FaApi::class.java)
    }
}
