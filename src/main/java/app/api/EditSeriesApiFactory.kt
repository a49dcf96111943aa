/*
 * Builds a SeriesApi from whatever Retrofit the calling Koin scope provides, in the shape of a
 * two-argument definition function whose params argument is never read.
 */
package app.api

import app.api.training.SeriesApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates a SeriesApi from the Retrofit instance injected via Koin DI.
 */
object EditSeriesApiFactory : Lambda<SeriesApi>(2), Function2<Scope, ParametersHolder, SeriesApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): SeriesApi {
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        // Retrofit returns a proxy whose methods map to SeriesApi's annotated requests, using this
        // instance's base URL and converters.
        return retrofit.create(SeriesApi::class.java)
    }
}
