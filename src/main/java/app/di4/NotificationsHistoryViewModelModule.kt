/*
 * Declares a Koin module whose only definition is NotificationsHistoryViewModel, built by
 * NotificationsHistoryViewModelFactory; module() runs the nested declaration object against a new
 * Module.
 */
package app.di4

import notifications.NotificationsHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object NotificationsHistoryViewModelModule {
    /**
     * Module built once when this object is first accessed and shared by every load.
     */
    val notificationsHistoryViewModelModule: Module = module(moduleDeclaration = NotificationsHistoryViewModelModuleDefinition)
    /**
     * Private, so the module property is the only way to use this declaration.
     */
    private object NotificationsHistoryViewModelModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Registers the view model with the factory above, so each request resolves its two
            // repositories from the scope.
            module.viewModel<NotificationsHistoryViewModel>(definition = NotificationsHistoryViewModelFactory)
        }
        
    }
}
