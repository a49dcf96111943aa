package app.di.modules

import app.settings.viewmodel.SettingsViewModel
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Builds the view model from five scope-resolved dependencies; parameters are unused.
 */
object MembershipViewModelDefinition : Function2<Scope, a_2, SettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): SettingsViewModel {
        return SettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
