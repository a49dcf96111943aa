/*
 * Resolves Retrofit from the Koin scope and turns the ExternalAppsApi interface into a working
 * proxy through Retrofit.create, ignoring any definition parameters.
 */
package app.api

import app.api.remote.ExternalAppsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ExternalAppsApiFactory : Function2<Scope, ParametersHolder, ExternalAppsApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExternalAppsApi {
        return scope.get<Retrofit>()
            .create(ExternalAppsApi::class.java)
    }
}
