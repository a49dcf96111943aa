package app.di.modules

import app.settings.viewmodel.DeleteAccountViewModel
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Koin factory that builds the view model from three dependencies resolved in the calling scope;
 * parameters are ignored.
 */
object BookingViewModelDefinition : Function2<Scope, a_2, DeleteAccountViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): DeleteAccountViewModel {
        return DeleteAccountViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
