/*
 * Builds an InductionAssistantViewModel as a Koin definition object. If two constructor parameters
 * share a type, both receive the same binding, because nothing here adds qualifiers.
 */
package app.di

import app.induction.InductionAssistantViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InductionAssistantViewModelFactory : (Scope, ParametersHolder) -> InductionAssistantViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionAssistantViewModel {
        // Resolves four dependencies by type; the passed parameters are not consulted.
        return InductionAssistantViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
