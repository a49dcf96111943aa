/*
 * Koin definition that resolves Retrofit from the scope and returns a Retrofit-generated proxy
 * implementing AdsApi; the parameters are ignored.
 */
package app.api

import app.api.remote.AdsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AdsApiFactory : Function2<Scope, ParametersHolder, AdsApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AdsApi {
        return scope.get<Retrofit>()
            .create(AdsApi::class.java)
    }
}
