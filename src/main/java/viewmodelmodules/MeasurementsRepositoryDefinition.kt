/*
 * Provides the Koin definition function that answers the MeasurementsRepository interface with a
 * MeasurementsScaleProRepository.
 */
package viewmodelmodules

import android.content.Context
import measurements.MeasurementsRepository
import measurements.MeasurementsScaleProRepository
import app.health.network.WeightMeasurementService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.LoginRepository
import app.repository.SettingsRepository

/**
 * Binds the MeasurementsRepository interface to ScaleProMeasurementsRepository. Callers that ask
 * for MeasurementsRepository receive this implementation, built from Context, LoginRepository,
 * SettingsRepository and the weight service.
 */
object MeasurementsRepositoryDefinition : Function2<Scope, ParametersHolder, MeasurementsRepository> {
    /**
     * The declared result is the interface, so GetWeightProDetailsViewModelDefinition, which asks
     * for MeasurementsRepository, receives this scale-pro implementation when this function is the
     * registered binding. It is built from four unqualified lookups, Context, LoginRepository,
     * SettingsRepository and WeightMeasurementService as sendWeightMeasurementsApi;
     * parametersHolder is not read.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MeasurementsRepository = MeasurementsScaleProRepository(
        context = scope.get(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ),
        loginRepository =
        scope.get(
            clazz = LoginRepository::class,
            qualifier = null,
            parameters = null
        ),
        settingsRepository =
        scope.get(
            clazz = SettingsRepository::class,
            qualifier = null,
            parameters = null
        ),
        sendWeightMeasurementsApi =
        scope.get(
            clazz = WeightMeasurementService::class,
            qualifier = null,
            parameters = null
        )
    )
}
