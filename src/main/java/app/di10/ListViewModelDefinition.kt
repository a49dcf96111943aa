/*
 * Koin factory function that builds a WorkoutSyncRepository from two dependencies resolved by type
 * from the scope, ignoring parameters.
 */
package app.di10

import app.workout.previoustraining.WorkoutSyncRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return WorkoutSyncRepository(p1.get(), p1.get())
    }
}
