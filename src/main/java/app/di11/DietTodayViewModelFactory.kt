/*
 * Koin definition that builds a DietTodayViewModel from two scope-resolved dependencies and
 * returns the concrete view model type.
 */
package app.di11

import app.viewmodel.diet.DietTodayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both constructor arguments are resolved by type alone, so their order follows the constructor's
 * parameter order.
 */
internal object DietTodayViewModelFactory : Function2<Scope, ParametersHolder, DietTodayViewModel> {
    /**
     * Parameters passed at injection are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DietTodayViewModel = DietTodayViewModel(
        scope.get(),
        scope.get(),
    )
}
