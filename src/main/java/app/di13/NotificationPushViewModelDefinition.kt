/*
 * Koin definition building NotificationPushViewModel from two scope-resolved dependencies; any
 * parameters passed are ignored.
 */
package app.di13

import app.viewmodels.push.NotificationPushViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationPushViewModelDefinition = {scope: Scope, _: ParametersHolder ->
    NotificationPushViewModel(scope.get(), scope.get())
}
