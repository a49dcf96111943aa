/*
 * Koin definition for QRLifefitnessApi: it fetches Retrofit from the scope and calls create, so
 * the service follows that Retrofit's settings.
 */
package app.api

import api.service.QRLifefitnessApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QRLifefitnessApiFactory : Function2<Scope, ParametersHolder, QRLifefitnessApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): QRLifefitnessApi {
        return scope.get<Retrofit>()
            .create(QRLifefitnessApi::class.java)
    }
}
