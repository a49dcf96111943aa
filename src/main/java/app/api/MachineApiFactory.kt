/*
 * Resolves Retrofit through Koin and lets it generate a MachineApi proxy whose calls use that
 * Retrofit's configuration.
 */
package app.api

import api.service.MachineApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MachineApiFactory : Function2<Scope, ParametersHolder, MachineApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MachineApi {
        return scope.get<Retrofit>()
            .create(MachineApi::class.java)
    }
}
