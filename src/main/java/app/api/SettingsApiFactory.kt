/*
 * Koin definition for SettingsApi that depends only on a resolvable Retrofit, which generates the
 * interface implementation via create.
 */
package app.api

import app.api.remote.SettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SettingsApiFactory : Function2<Scope, ParametersHolder, SettingsApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsApi {
        return scope.get<Retrofit>()
            .create(SettingsApi::class.java)
    }
}
