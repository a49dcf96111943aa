package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.CreateNewWorkoutViewModel

object ExerciseViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // One injection parameter through component1; all five remaining arguments resolve from
        // the scope by type.
        return CreateNewWorkoutViewModel(p2.component1(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
