/*
 * Koin definition that returns a new CustomPollControlViewModel from its no-argument constructor,
 * typed to the view model rather than Any.
 */
package app.di11

import app.diary.viewmodel.CustomPollControlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies; the scope and parameters exist only to match the Koin definition
 * signature.
 */
internal object CustomPollControlViewModelFactory : Function2<Scope, ParametersHolder, CustomPollControlViewModel> {
    /**
     * Each call constructs a separate instance.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CustomPollControlViewModel = CustomPollControlViewModel()
}
