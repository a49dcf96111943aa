/*
 * Provides the Koin definition function for WeighingHistoryViewModel, built from the scope's
 * Context, SettingsRepository and HealthTestRepository.
 */
package viewmodelmodules

import android.content.Context
import healthtest.HealthTestRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.weight.WeighingHistoryViewModel

/**
 * Koin definition for WeighingHistoryViewModel. The short get calls also resolve without a
 * qualifier or parameters.
 */
object WeighingHistoryViewModelDefinition : Function2<Scope, ParametersHolder, WeighingHistoryViewModel> {
    /**
     * params is never read, so anything passed with parametersOf is dropped.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WeighingHistoryViewModel {
        // The three lookups run in argument order, and the first unbound type throws before the
        // view model is constructed.
        return WeighingHistoryViewModel(
            context = scope.get(
                clazz = Context::class,
                qualifier = null,
                parameters = null
            ),
            settingsRepository = scope.get(clazz = SettingsRepository::class),
            healthTestRepository = scope.get(clazz = HealthTestRepository::class)
        )
    }
}
