/*
 * Provides the Koin definition function for ManualRegisterWeightRepository, the type
 * ManualRegisterWeightViewModelDefinition looks up.
 */
package viewmodelmodules

import android.content.Context
import app.health.ManualRegisterWeightRepository
import app.health.network.WeightMeasurementService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.LoginRepository

/**
 * Builds ManualRegisterWeightRepository from Context, LoginRepository and the weight service.
 * Registered as a factory, so each resolution returns a fresh instance.
 */
object ManualRegisterWeightRepositoryDefinition :
    Function2<Scope, ParametersHolder, ManualRegisterWeightRepository> {
    /**
     * The weight service goes in as sendWeightMeasurementsApi, the same WeightMeasurementService
     * type the measurements and send-measurements definitions take; Context and LoginRepository
     * are unqualified lookups, parametersHolder is ignored, and every call builds a new instance.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ManualRegisterWeightRepository = ManualRegisterWeightRepository(
        context = scope.get(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ),
        loginRepository = scope.get(
            clazz = LoginRepository::class,
            qualifier = null,
            parameters = null
        ),
        sendWeightMeasurementsApi = scope.get(
            clazz = WeightMeasurementService::class,
            qualifier = null,
            parameters = null
        )
    )
}
