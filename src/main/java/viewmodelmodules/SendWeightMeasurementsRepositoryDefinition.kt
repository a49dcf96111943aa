/*
 * Provides the Koin definition function for SendWeightMeasurementsRepository, the type both weight
 * detail view model definitions in this package look up.
 */
package viewmodelmodules

import android.content.Context
import app.health.SendWeightMeasurementsRepository
import app.health.network.WeightMeasurementService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences

/**
 * Builds SendWeightMeasurementsRepository from Context, the weight service and the login and
 * selected-center preferences. Registered as a factory, so every resolution creates a new
 * instance.
 */
object SendWeightMeasurementsRepositoryDefinition : Function2<Scope, ParametersHolder, SendWeightMeasurementsRepository> {
    /**
     * Unlike the manual-register and measurements repositories, it takes LoginPreferences and
     * SelectedCenterPreferences directly instead of LoginRepository. The four unqualified lookups
     * run in argument order and the first missing binding throws; parametersHolder is ignored and
     * each call builds a new instance.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SendWeightMeasurementsRepository = SendWeightMeasurementsRepository(
        context = scope.get(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ),
        sendWeightMeasurementsApi = scope.get(
            clazz = WeightMeasurementService::class,
            qualifier = null,
            parameters = null
        ),
        loginPreferences = scope.get(
            clazz = LoginPreferences::class,
            qualifier = null,
            parameters = null
        ),
        selectedCenterPreferences = scope.get(
            clazz = SelectedCenterPreferences::class,
            qualifier = null,
            parameters = null
        )
    )
}
