/*
 * Koin definition for NotificationsHistoryApi: the scope supplies Retrofit, and Retrofit.create
 * builds the implementation from the interface's annotations, with parameters unused.
 */
package app.api

import api.NotificationsHistoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NotificationsHistoryApiFactory : Function2<Scope, ParametersHolder, NotificationsHistoryApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsHistoryApi {
        return scope.get<Retrofit>()
            .create(NotificationsHistoryApi::class.java)
    }
}
