package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.list2.WorkoutSaveableManager

object ServiceAdapterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Its single dependency resolves from the scope; injection parameters are ignored.
        return WorkoutSaveableManager(p1.get())
    }
}
