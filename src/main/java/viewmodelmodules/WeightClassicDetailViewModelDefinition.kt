/*
 * Provides the Koin definition function for WeightClassicDetailViewModel, which combines a
 * WeightData and a registry id with the settings, health-test and send-measurements repositories.
 */
package viewmodelmodules

import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import app.health.SendWeightMeasurementsRepository
import healthtest.HealthTestRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.WeightClassicDetailViewModel

/**
 * registryId is whatever String the scope offers without a qualifier, so the registry id depends
 * entirely on that binding, not on the caller.
 */
object WeightClassicDetailViewModelDefinition : Function2<Scope, ParametersHolder, WeightClassicDetailViewModel> {
    /**
     * Five lookups run in argument order; if, for example, no WeightData is bound, the first
     * lookup throws and none of the repositories is resolved. parametersHolder is not read.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WeightClassicDetailViewModel {
        // weightData and remoteUrl are resolved from the scope, not from parametersHolder, so a
        // WeightData and a String must already be bound there. Resolution fails without those
        // bindings.
        return WeightClassicDetailViewModel(
            weightData = scope.get(
                clazz = WeightData::class,
                qualifier = null,
                parameters = null
            ),
            registryId = scope.get(
                clazz = String::class,
                qualifier = null,
                parameters = null
            ),
            settingsRepository = scope.get(
                clazz = SettingsRepository::class,
                qualifier = null,
                parameters = null
            ),
            healthTestRepository = scope.get(
                clazz = HealthTestRepository::class,
                qualifier = null,
                parameters = null
            ),
            sendWeightMeasurementsRepository = scope.get(
                clazz = SendWeightMeasurementsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
