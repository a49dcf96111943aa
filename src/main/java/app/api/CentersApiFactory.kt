/*
 * Koin definition for CentersApi that pulls Retrofit out of the scope and creates the service, so
 * the service uses that Retrofit's client and converters.
 */
package app.api

import app.api.remote.CentersApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CentersApiFactory : Function2<Scope, ParametersHolder, CentersApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CentersApi {
        return scope.get<Retrofit>()
            .create(CentersApi::class.java)
    }
}
