/*
 * Koin definition object for BasculeConfigViewModel. Because it is internal, only code in the same
 * Kotlin module can register it, and each call yields a new view model.
 */
package app.di.modules

import app.settings.viewmodel.BasculeConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BasculeConfigViewModel from two scope-resolved dependencies; injection parameters are
 * ignored.
 */
internal object BasculeConfigViewModelDefinition: Function2<Scope, ParametersHolder, BasculeConfigViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): BasculeConfigViewModel {
        return BasculeConfigViewModel(
            scope.get(),
            scope.get()
        )
    }
}
