/*
 * Builds ChangeLanguageViewModel for Koin through an internal Function2 object. Lookups run at
 * resolution time in the caller's scope, so a binding missing there surfaces only when the view
 * model is requested.
 */
package app.di.modules

import app.settings.viewmodel.ChangeLanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChangeLanguageViewModel from three scope-resolved dependencies; parameters passed at
 * injection are ignored.
 */
internal object ChangeLanguageViewModelDefinition: Function2<Scope, ParametersHolder, ChangeLanguageViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangeLanguageViewModel {
        return ChangeLanguageViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
