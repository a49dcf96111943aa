/*
 * Koin definition function that returns a Retrofit-generated CurrentWeightApi; it reads nothing
 * from its parameters and needs only a resolvable Retrofit.
 */
package app.api

import app.weight.api.CurrentWeightApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CurrentWeightApiFactory : Function2<Scope, ParametersHolder, CurrentWeightApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentWeightApi {
        return scope.get<Retrofit>()
            .create(CurrentWeightApi::class.java)
    }
}
