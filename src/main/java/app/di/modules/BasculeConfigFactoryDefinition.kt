/*
 * Internal Koin definition object, visible only within this Kotlin module, that constructs a new
 * BasculeConfigFactory on every invocation using four type-based scope lookups in constructor
 * order.
 */
package app.di.modules

import app.health.BasculeConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BasculeConfigFactory from four scope-resolved dependencies; injection parameters are
 * ignored.
 */
internal object BasculeConfigFactoryDefinition: Function2<Scope, ParametersHolder, BasculeConfigFactory> {
    override fun invoke(scope: Scope, holder: ParametersHolder): BasculeConfigFactory {
        return BasculeConfigFactory(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
