/*
 * Supplies AssistantConfigViewModel to Koin through a Function2 object, which matches the
 * Definition type, so the object can be passed directly to a module declaration.
 */
package app.di.modules

import app.settings.viewmodel.AssistantConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory whose two dependencies are resolved from the scope; parameters are unused.
 */
object AssistantConfigViewModelDefinition : Function2<Scope, ParametersHolder, AssistantConfigViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AssistantConfigViewModel {
        return AssistantConfigViewModel(
            scope.get(),
            scope.get()
        )
    }
}
