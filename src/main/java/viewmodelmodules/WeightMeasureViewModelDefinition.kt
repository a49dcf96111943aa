/*
 * Provides the Koin definition function for WeightMeasureViewModel, whose BasculeConfigFactory
 * comes from the same unqualified lookup BasculeConnectionViewModelDefinition makes.
 */
package viewmodelmodules

import android.content.Context
import app.health.BasculeConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.WeightMeasureViewModel

/**
 * Koin definition for WeightMeasureViewModel, built from Context, BasculeConfigFactory and
 * SettingsRepository, all resolved from the scope without qualifiers.
 */
object WeightMeasureViewModelDefinition : Function2<Scope, ParametersHolder, WeightMeasureViewModel> {
    /**
     * parametersHolder is not read, so the view model depends only on scope bindings.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WeightMeasureViewModel {
        // Lookups run Context, bascule factory, settings in that order; the first missing binding
        // throws before the view model exists.
        return WeightMeasureViewModel(
            context = scope.get(
                clazz = Context::class,
                qualifier = null,
                parameters = null
            ),
            basculeConfigRepository =
            scope.get(
                clazz = BasculeConfigFactory::class,
                qualifier = null,
                parameters = null
            ),
            settingsRepository = scope.get(
                clazz = SettingsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
