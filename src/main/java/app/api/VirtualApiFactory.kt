/*
 * Koin definition returning a Retrofit-generated VirtualApi; only Retrofit is resolved from the
 * scope.
 */
package app.api

import app.api.remote.VirtualApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object VirtualApiFactory : Function2<Scope, ParametersHolder, VirtualApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): VirtualApi {
        return scope.get<Retrofit>()
            .create(VirtualApi::class.java)
    }
}
