/*
 * Koin definition for InductionAssistantRepository, written as a function object. Lookups run in
 * the scope the container passes at injection time, not when the module is declared.
 */
package app.di

import app.induction.repository.InductionAssistantRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InductionAssistantRepositoryFactory : (Scope, ParametersHolder) -> InductionAssistantRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionAssistantRepository {
        // All three constructor dependencies are resolved by type, so each must be registered in
        // the scope.
        return InductionAssistantRepository(scope.get(), scope.get(), scope.get())
    }
}
