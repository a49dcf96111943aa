/*
 * Koin definition that builds a PollsViewModel, resolving its settings and polls repositories by
 * type from the scope; the passed parameters are ignored.
 */
package app.di11

import app.diary.legacy.PollsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrainerViewModelFactory : Function2<Scope, ParametersHolder, PollsViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PollsViewModel = PollsViewModel(
        settingsRepository = scope.get(),
        pollsRepository = scope.get(),
    )
}
