package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.PreviewSelfAssignedWorkoutViewModel

object SessionViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The first injection parameter must be a Boolean, or the typed destructuring fails when
        // the definition runs.
        val (temporal: Boolean) = p2
        // A second String is resolved right after the first one but not passed on
        return PreviewSelfAssignedWorkoutViewModel(
            p1.get(),
            temporal,
            p1.get<String>().also { p1.get<String>() },
            p1.get(),
            p1.get()
        )
    }
}
