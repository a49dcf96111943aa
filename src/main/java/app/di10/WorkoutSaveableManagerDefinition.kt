/*
 * Koin definition that constructs a WorkoutSaveableManager and resolves its one constructor
 * argument from the calling scope.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.list2.WorkoutSaveableManager

/**
 * Stateless; every invoke returns a new manager.
 */
object WorkoutSaveableManagerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Its single dependency resolves from the scope; injection parameters are ignored.
        return WorkoutSaveableManager(scope.get())
    }
}
