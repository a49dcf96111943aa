/*
 * Koin definition that asks the scope for Retrofit and has it generate the HealthTestApi
 * implementation; parameters passed to it are ignored.
 */
package app.api

import app.api.remote.HealthTestApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object HealthTestApiFactory : Function2<Scope, ParametersHolder, HealthTestApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HealthTestApi {
        return scope.get<Retrofit>()
            .create(HealthTestApi::class.java)
    }
}
