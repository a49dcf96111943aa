/*
 * Turns a Koin scope into a WaitingListRepository by resolving a Context and a WaitingListService
 * in the order the constructor takes them.
 */
package app.di8

import android.content.Context
import booking.repository.WaitingListRepository
import booking.api.WaitingListService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building WaitingListRepository from Context and WaitingListService; params are
 * ignored.
 */
class WaitingListRepositoryDefinition : Function2<Scope, ParametersHolder, WaitingListRepository> {
    companion object {
        /**
         * Shared stateless instance, so one object serves every registration.
         */
        val instance = WaitingListRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): WaitingListRepository {
        // Both lookups run on every call, and a missing binding for either type makes the call
        // fail instead of returning a partial object.
        return WaitingListRepository(
            scope.get(Context::class),
            scope.get(WaitingListService::class)
        )
    }
}
