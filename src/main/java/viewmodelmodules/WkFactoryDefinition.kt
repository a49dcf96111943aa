/*
 * Koin definition function that ignores its scope and parameters and creates a new
 * HealthStatusProvider on each call.
 */
package viewmodelmodules

import healthstatus.HealthStatusProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WkFactoryDefinition : Function2<Scope, ParametersHolder, HealthStatusProvider> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): HealthStatusProvider = HealthStatusProvider()
}
