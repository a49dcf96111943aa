/*
 * Stateless Koin definition object for InductionBookingDetailViewModel. The object itself is a
 * singleton, but each call still constructs a new view model.
 */
package app.di

import app.induction.InductionBookingDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InductionBookingDetailViewModelFactory : (Scope, ParametersHolder) -> InductionBookingDetailViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionBookingDetailViewModel {
        // The four constructor arguments are resolved by type, and the parameters holder is
        // unused.
        return InductionBookingDetailViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
