/*
 * Creates ZenneDorViewModel for Koin from a SettingsRepository and a ScheduleTaskRepository, both
 * resolved from the scope each time the definition runs.
 */
package app.di8

import app.repository.SettingsRepository
import repository.home.ScheduleTaskRepository
import zennedor.viewmodel.ZenneDorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ZenneDorViewModel from SettingsRepository and ScheduleTaskRepository.
 */
class ZenneDorViewModelDefinition : Function2<Scope, ParametersHolder, ZenneDorViewModel> {
    companion object {
        /**
         * Shared instance, because the definition keeps no state of its own.
         */
        val instance = ZenneDorViewModelDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): ZenneDorViewModel {
        // Argument order follows the constructor; params are ignored.
        return ZenneDorViewModel(
            scope.get(SettingsRepository::class),
            scope.get(ScheduleTaskRepository::class)
        )
    }
}
