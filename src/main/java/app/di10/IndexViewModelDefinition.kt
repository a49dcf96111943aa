package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.AddOrReplaceExerciseViewModel

object IndexViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The first injection parameter is passed on; the other two resolve from the scope by
        // type.
        return AddOrReplaceExerciseViewModel(p2.component1(), p1.get(), p1.get())
    }
}
