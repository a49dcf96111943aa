/*
 * Koin definition for WeightViewModel, typed to the view model rather than Any.
 */
package app.di11

import app.diary.legacy.WeightViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new view model from one scope-resolved dependency and ignores any parameters.
 */
internal object WeightViewModelFactory : Function2<Scope, ParametersHolder, WeightViewModel> {
    /**
     * The argument's type is taken from the WeightViewModel constructor.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): WeightViewModel = WeightViewModel(scope.get())
}
