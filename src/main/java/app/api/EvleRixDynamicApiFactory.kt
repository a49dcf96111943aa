package app.api

import qr.api.EvleRixDynamicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for EvleRixDynamicApi, built from the shared Retrofit so it inherits its client and
 * converters.
 */
object EvleRixDynamicApiFactory : Function2<Scope, ParametersHolder, EvleRixDynamicApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvleRixDynamicApi {
        return scope.get<Retrofit>()
            .create(EvleRixDynamicApi::class.java)
    }
}
