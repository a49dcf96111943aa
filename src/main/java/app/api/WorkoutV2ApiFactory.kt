/*
 * Builds WorkoutV2Api by resolving Retrofit from the Koin scope and calling create on the
 * interface class.
 */
package app.api

import app.api.workout.WorkoutV2Api
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object WorkoutV2ApiFactory : Function2<Scope, ParametersHolder, WorkoutV2Api> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkoutV2Api {
        return scope.get<Retrofit>()
            .create(WorkoutV2Api::class.java)
    }
}
