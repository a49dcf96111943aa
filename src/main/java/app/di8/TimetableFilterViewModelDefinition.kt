/*
 * Supplies TimetableFilterViewModel to Koin by looking up SettingsRepository in the given scope on
 * each call and passing it as the only constructor argument.
 */
package app.di8

import app.repository.SettingsRepository
import reservations.TimetableFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TimetableFilterViewModel; it needs only SettingsRepository.
 */
class TimetableFilterViewModelDefinition : Function2<Scope, ParametersHolder, TimetableFilterViewModel> {
    companion object {
        /**
         * Stateless, so one instance serves every registration.
         */
        val instance = TimetableFilterViewModelDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): TimetableFilterViewModel {
        // The injected parameters are ignored.
        return TimetableFilterViewModel(scope.get(SettingsRepository::class))
    }
}
