/*
 * Asks the Koin scope for Retrofit and turns TaskServiceApi into a callable proxy that uses its
 * client and converters.
 */
package app.api

import app.api.remote.TaskServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TaskServiceApiFactory : Function2<Scope, ParametersHolder, TaskServiceApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskServiceApi {
        return scope.get<Retrofit>()
            .create(TaskServiceApi::class.java)
    }
}
