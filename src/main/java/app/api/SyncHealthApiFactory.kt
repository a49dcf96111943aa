/*
 * Koin definition that builds SyncHealthApi from the scope's Retrofit with Retrofit.create, taking
 * nothing from the parameters holder.
 */
package app.api

import app.health.network.SyncHealthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SyncHealthApiFactory : Function2<Scope, ParametersHolder, SyncHealthApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncHealthApi {
        return scope.get<Retrofit>()
            .create(SyncHealthApi::class.java)
    }
}
