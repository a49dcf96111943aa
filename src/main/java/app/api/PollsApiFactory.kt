/*
 * Obtains Retrofit from the Koin scope and generates a PollsApi implementation from the interface.
 */
package app.api

import app.polls.api.PollsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PollsApiFactory : Function2<Scope, ParametersHolder, PollsApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PollsApi {
        return scope.get<Retrofit>()
            .create(PollsApi::class.java)
    }
}
