/*
 * Koin definition function that constructs a BookingWorkoutSaveableManager, taking its constructor
 * argument from the resolving scope.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.list2.BookingWorkoutSaveableManager

/**
 * Holds no state; every invoke returns a new manager.
 */
object BookingWorkoutSaveableManagerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Its one dependency resolves from the scope; injection parameters passed are unused.
        return BookingWorkoutSaveableManager(scope.get())
    }
}
