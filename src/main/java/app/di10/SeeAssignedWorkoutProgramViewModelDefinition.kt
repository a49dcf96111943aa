/*
 * Koin definition that creates a SeeAssignedWorkoutProgramViewModel from one caller-supplied value
 * and two dependencies found in the resolving scope.
 */
package app.di10

import app.workout.program2.SeeAssignedWorkoutProgramViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injecting without parameters makes component1 fail at runtime.
 */
object SeeAssignedWorkoutProgramViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The first parameter passed at injection comes through component1; both remaining
        // arguments resolve from the scope by their declared types.
        return SeeAssignedWorkoutProgramViewModel(params.component1(), scope.get(), scope.get())
    }
}
