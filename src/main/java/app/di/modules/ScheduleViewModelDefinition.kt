package app.di.modules

import app.settings.viewmodel.AssistantConfigViewModel
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Factory whose two dependencies are resolved from the scope; parameters are unused.
 */
object ScheduleViewModelDefinition : Function2<Scope, a_2, AssistantConfigViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): AssistantConfigViewModel {
        return AssistantConfigViewModel(
            scope.get(),
            scope.get()
        )
    }
}
