/*
 * Creates SendWeightMeasurementsApi for Koin: the scope provides Retrofit, and Retrofit.create
 * generates an implementation from the interface's declared endpoints; parameters are unused.
 */
package app.api

import app.health.network.SendWeightMeasurementsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SendWeightMeasurementsApiFactory : Function2<Scope, ParametersHolder, SendWeightMeasurementsApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SendWeightMeasurementsApi {
        return scope.get<Retrofit>()
            .create(SendWeightMeasurementsApi::class.java)
    }
}
