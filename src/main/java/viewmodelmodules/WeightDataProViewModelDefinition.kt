/*
 * Builds WeightDataProViewModel for Koin from a caller-supplied WeightDataPro plus settings and
 * measurements repositories taken from the container.
 */
package viewmodelmodules

import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import measurements.MeasurementsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.WeightDataProViewModel

object WeightDataProViewModelDefinition : Function2<Scope, ParametersHolder, WeightDataProViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WeightDataProViewModel {
        // Destructuring reads the first injection parameter as WeightDataPro; it fails when no
        // parameter, or one of another type, is passed.
        val (weightData: WeightDataPro) = parametersHolder
        // Both repositories are resolved without a qualifier, so the unnamed registration of each
        // type is used.
        return WeightDataProViewModel(
            weightData = weightData,
            settingsRepository = scope.get(
                clazz = SettingsRepository::class,
                qualifier = null,
                parameters = null
            ),
            sendMeasurementsRepository = scope.get(
                clazz = MeasurementsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
