/*
 * Provides the Koin definition function for WeightDetailsProViewModel, built from
 * SendWeightMeasurementsRepository and SettingsRepository.
 */
package viewmodelmodules

import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import app.health.SendWeightMeasurementsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.WeightDetailsProViewModel

object WeightDetailsProViewModelDefinition : Function2<Scope, ParametersHolder, WeightDetailsProViewModel> {
    /**
     * Destructuring params runs before any lookup, so injecting without parametersOf, or with a
     * first value of another type, throws before either repository is resolved; the two
     * repositories then come from short unqualified lookups.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WeightDetailsProViewModel {
        // The first parameter is read but not passed to the view model.
        val (weightData: WeightData) = params
        // Only the two repositories reach the view model. The destructured weightData is unused,
        // although a WeightData parameter must still be passed for destructuring to succeed.
        return WeightDetailsProViewModel(
            sendWeightMeasurementsRepository = scope.get(clazz = SendWeightMeasurementsRepository::class),
            settingsRepository = scope.get(clazz = SettingsRepository::class)
        )
    }
}
