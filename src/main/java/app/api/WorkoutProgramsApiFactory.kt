/*
 * Koin definition for WorkoutProgramsApi: the scope supplies Retrofit, whose create method builds
 * the service with that Retrofit's client and converters.
 */
package app.api

import app.api.workout.WorkoutProgramsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object WorkoutProgramsApiFactory : Function2<Scope, ParametersHolder, WorkoutProgramsApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkoutProgramsApi {
        return scope.get<Retrofit>()
            .create(WorkoutProgramsApi::class.java)
    }
}
