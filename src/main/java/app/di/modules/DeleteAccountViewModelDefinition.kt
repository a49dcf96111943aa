/*
 * Public Function2 object registered with Koin to create DeleteAccountViewModel. Whether instances
 * are shared depends on the registering call, since invoke always constructs a new one.
 */
package app.di.modules

import app.settings.viewmodel.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds the view model from three dependencies resolved in the calling scope;
 * parameters are ignored.
 */
object DeleteAccountViewModelDefinition : Function2<Scope, ParametersHolder, DeleteAccountViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DeleteAccountViewModel {
        return DeleteAccountViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
