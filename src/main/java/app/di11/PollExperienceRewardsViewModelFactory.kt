/*
 * Koin definition that returns a new PollExperienceRewardsViewModel through its no-argument
 * constructor, typed to the view model.
 */
package app.di11

import app.diary.viewmodel.PollExperienceRewardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies and ignores the scope; the signature only matches the Koin definition
 * lambda.
 */
internal object PollExperienceRewardsViewModelFactory : Function2<Scope, ParametersHolder, PollExperienceRewardsViewModel> {
    /**
     * Every invocation returns a distinct instance; nothing is cached here.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PollExperienceRewardsViewModel = PollExperienceRewardsViewModel()
}
