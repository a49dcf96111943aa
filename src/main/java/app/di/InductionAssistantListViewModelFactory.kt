/*
 * Kotlin object standing in as a Koin definition. Its (Scope, ParametersHolder) signature matches
 * Definition's receiver form, and every call constructs a new InductionAssistantListViewModel.
 */
package app.di

import app.induction.InductionAssistantListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InductionAssistantListViewModelFactory : (Scope, ParametersHolder) -> InductionAssistantListViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionAssistantListViewModel {
        // The three dependencies come from the scope, and the parameters holder is ignored.
        return InductionAssistantListViewModel(scope.get(), scope.get(), scope.get())
    }
}
