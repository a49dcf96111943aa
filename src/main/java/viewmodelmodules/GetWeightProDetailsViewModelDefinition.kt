/*
 * Provides the Koin definition function for GetWeightProDetailsViewModel, which takes the
 * settings, measurements and health-test repositories from the requesting scope by name.
 */
package viewmodelmodules

import healthtest.HealthTestRepository
import measurements.MeasurementsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.GetWeightProDetailsViewModel

/**
 * Koin definition for GetWeightProDetailsViewModel. The MeasurementsRepository it receives is
 * whatever the module binds to that interface, and HealthTestRepository fills
 * healthDataRepository.
 */
object GetWeightProDetailsViewModelDefinition :
    Function2<Scope, ParametersHolder, GetWeightProDetailsViewModel> {
    /**
     * Lookups run in argument order, settings, measurements, health test; the first one without an
     * unqualified binding throws, so no view model is built and later lookups never run.
     * parametersHolder is not read.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetWeightProDetailsViewModel = GetWeightProDetailsViewModel(
        settingsRepository =
        scope.get(
            clazz = SettingsRepository::class,
            qualifier = null,
            parameters = null
        ),
        measurementsProRepository = scope.get(
            clazz = MeasurementsRepository::class,
            qualifier = null,
            parameters = null
        ),
        healthTestRepository = scope.get(
            clazz = HealthTestRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
