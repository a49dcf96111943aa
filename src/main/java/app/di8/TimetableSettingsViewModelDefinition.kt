/*
 * Supplies TimetableSettingsViewModel to Koin by resolving SettingsRepository from the given scope
 * on each call and passing it as the sole constructor argument.
 */
package app.di8

import app.repository.SettingsRepository
import reservations.TimetableSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TimetableSettingsViewModel; it needs only SettingsRepository.
 */
class TimetableSettingsViewModelDefinition : Function2<Scope, ParametersHolder, TimetableSettingsViewModel> {
    companion object {
        /**
         * Holds no state, so one shared instance is enough.
         */
        val instance = TimetableSettingsViewModelDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): TimetableSettingsViewModel {
        // The injected parameters are ignored.
        return TimetableSettingsViewModel(scope.get(SettingsRepository::class))
    }
}
