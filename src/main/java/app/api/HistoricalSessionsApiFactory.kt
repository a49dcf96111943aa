/*
 * Returns a HistoricalSessionsApi to Koin through one Retrofit lookup in the given scope followed
 * by one create call.
 */
package app.api

import app.api.training.HistoricalSessionsApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates a HistoricalSessionsApi from the Retrofit instance injected via Koin DI.
 */
object HistoricalSessionsApiFactory : Lambda<HistoricalSessionsApi>(2), Function2<Scope, ParametersHolder, HistoricalSessionsApi> {
    /**
     * Because params is unused, values passed at injection time have no effect on the returned
     * service.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HistoricalSessionsApi {
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        // Retrofit's create throws IllegalArgumentException if HistoricalSessionsApi is not an
        // interface.
        return retrofit.create(HistoricalSessionsApi::class.java)
    }
}
