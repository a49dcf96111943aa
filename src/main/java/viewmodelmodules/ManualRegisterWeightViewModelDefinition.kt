/*
 * Provides the Koin definition function that builds ManualRegisterWeightViewModel from
 * SettingsRepository and ManualRegisterWeightRepository.
 */
package viewmodelmodules

import app.health.ManualRegisterWeightRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.ManualRegisterWeightViewModel

/**
 * Koin definition for ManualRegisterWeightViewModel. Both repositories come from the scope without
 * qualifiers, and caller parameters are ignored.
 */
object ManualRegisterWeightViewModelDefinition : Function2<Scope, ParametersHolder, ManualRegisterWeightViewModel> {
    /**
     * When ManualRegisterWeightRepository is bound through
     * ManualRegisterWeightRepositoryDefinition, this lookup also resolves Context, LoginRepository
     * and WeightMeasurementService, so a gap in any of them fails this view model too.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ManualRegisterWeightViewModel = ManualRegisterWeightViewModel(
        settingsRepository =
        scope.get(
            clazz = SettingsRepository::class,
            qualifier = null,
            parameters = null
        ),
        manualRegisterWeightRepository =
        scope.get(
            clazz = ManualRegisterWeightRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
