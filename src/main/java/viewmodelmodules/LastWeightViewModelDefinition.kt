/*
 * Provides the Koin definition function that builds LastWeightViewModel from the scope's settings
 * and current-weight repositories.
 */
package viewmodelmodules

import repository.home.CurrentWeightRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.LastWeightViewModel

/**
 * Koin definition for LastWeightViewModel. It needs unqualified SettingsRepository and
 * CurrentWeightRepository bindings and ignores caller parameters.
 */
object LastWeightViewModelDefinition : Function2<Scope, ParametersHolder, LastWeightViewModel> {
    /**
     * Named arguments fix which lookup fills which parameter, so the constructor order can change
     * freely; a new constructor parameter without a default would stop this compiling until it is
     * supplied here.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LastWeightViewModel = LastWeightViewModel(
        settingsRepository =
        scope.get(
            clazz = SettingsRepository::class,
            qualifier = null,
            parameters = null
        ),
        currentWeightRepository = scope.get(
            clazz = CurrentWeightRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
