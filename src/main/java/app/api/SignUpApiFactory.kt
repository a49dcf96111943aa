/*
 * Fetches Retrofit through Koin and creates SignUpApi, so sign-up calls use that Retrofit's base
 * URL.
 */
package app.api

import app.network.SignUpApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SignUpApiFactory : Function2<Scope, ParametersHolder, SignUpApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpApi {
        return scope.get<Retrofit>()
            .create(SignUpApi::class.java)
    }
}
