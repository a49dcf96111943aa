/*
 * Supplies CheckProPermissionApi to Koin; the Retrofit it depends on must be resolvable from the
 * same scope, or scope.get throws when the definition runs.
 */
package app.api

import app.pro.api.CheckProPermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CheckProPermissionApiFactory : Function2<Scope, ParametersHolder, CheckProPermissionApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckProPermissionApi {
        return scope.get<Retrofit>()
            .create(CheckProPermissionApi::class.java)
    }
}
