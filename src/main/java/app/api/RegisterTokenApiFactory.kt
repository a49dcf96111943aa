/*
 * Builds RegisterTokenApi by resolving Retrofit through Koin and letting Retrofit.create implement
 * the interface; no parameters are read.
 */
package app.api

import app.api.remote.RegisterTokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RegisterTokenApiFactory : Function2<Scope, ParametersHolder, RegisterTokenApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterTokenApi {
        return scope.get<Retrofit>()
            .create(RegisterTokenApi::class.java)
    }
}
