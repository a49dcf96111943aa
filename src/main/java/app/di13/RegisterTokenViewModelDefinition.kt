/*
 * Koin definition building RegisterTokenViewModel from one scope-resolved dependency; passed
 * parameters are ignored.
 */
package app.di13

import app.viewmodels.push.RegisterTokenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RegisterTokenViewModelDefinition = {scope: Scope, _: ParametersHolder ->
    RegisterTokenViewModel(scope.get())
}
