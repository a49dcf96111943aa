/*
 * Serves as a two-argument Koin definition: each call fetches the scope's unqualified Retrofit and
 * turns it into a TrainingExerciseApi, ignoring any params.
 */
package app.api

import app.api.training.TrainingExerciseApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates a TrainingExerciseApi from the Retrofit instance injected via Koin DI.
 */
object AddOrReplaceApiFactory : Lambda<TrainingExerciseApi>(2), Function2<Scope, ParametersHolder, TrainingExerciseApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrainingExerciseApi {
        // The null qualifier and null parameters select the unnamed Retrofit binding, and Koin
        // throws if no such binding exists.
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        return retrofit.create(TrainingExerciseApi::class.java)
    }
}
