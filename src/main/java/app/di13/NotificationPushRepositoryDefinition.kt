/*
 * Koin definition building NotificationPushRepository from two dependencies the scope resolves by
 * type; parameters are ignored.
 */
package app.di13

import app.repository.NotificationPushRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationPushRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    NotificationPushRepository(scope.get(),scope.get())
}
