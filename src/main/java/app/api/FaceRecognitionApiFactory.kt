/*
 * Koin definition producing FaceRecognitionApi from the scope's Retrofit, so its requests use
 * whatever base URL, call adapter and converter that Retrofit carries.
 */
package app.api

import app.remote.api.FaceRecognitionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FaceRecognitionApiFactory : Function2<Scope, ParametersHolder, FaceRecognitionApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FaceRecognitionApi {
        return scope.get<Retrofit>()
            .create(FaceRecognitionApi::class.java)
    }
}
