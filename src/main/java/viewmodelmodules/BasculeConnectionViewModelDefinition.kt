/*
 * Provides the Koin definition function that builds BasculeConnectionViewModel, handing the
 * BasculeConfigFactory to its basculeConfigRepository parameter.
 */
package viewmodelmodules

import app.health.BasculeConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.weight.BasculeConnectionViewModel

/**
 * Koin definition for BasculeConnectionViewModel. Its only dependency is an unqualified
 * BasculeConfigFactory from the scope.
 */
object BasculeConnectionViewModelDefinition : Function2<Scope, ParametersHolder, BasculeConnectionViewModel> {
    /**
     * parametersHolder is never read, and the lookup passes no parameters, so values given at
     * injection reach neither the view model nor the factory.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BasculeConnectionViewModel = BasculeConnectionViewModel(
        basculeConfigRepository =
        scope.get(
            clazz = BasculeConfigFactory::class,
            qualifier = null,
            parameters = null
        )
    )
}
