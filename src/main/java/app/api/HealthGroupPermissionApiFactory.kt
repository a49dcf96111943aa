/*
 * Produces HealthGraphicsPermissionApi, whose name differs from this object's, by fetching
 * Retrofit from the Koin scope and letting Retrofit.create implement that interface.
 */
package app.api

import app.api.remote.HealthGraphicsPermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object HealthGroupPermissionApiFactory : Function2<Scope, ParametersHolder, HealthGraphicsPermissionApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HealthGraphicsPermissionApi {
        return scope.get<Retrofit>()
            .create(HealthGraphicsPermissionApi::class.java)
    }
}
