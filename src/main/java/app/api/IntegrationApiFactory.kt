/*
 * Turns the IntegrationApi interface into a callable service by resolving Retrofit from the Koin
 * scope and calling create on it.
 */
package app.api

import api.service.IntegrationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object IntegrationApiFactory : Function2<Scope, ParametersHolder, IntegrationApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IntegrationApi {
        return scope.get<Retrofit>()
            .create(IntegrationApi::class.java)
    }
}
