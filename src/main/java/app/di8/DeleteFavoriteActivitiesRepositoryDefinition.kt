/*
 * Koin definition that builds DeleteFavoriteActivitiesRepository from Context and
 * CancelBookingService, in the same shape as the other booking repository definitions here.
 */
package app.di8

import android.content.Context
import booking.repository.DeleteFavoriteActivitiesRepository
import booking.api.CancelBookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for DeleteFavoriteActivitiesRepository; note it is built on
 * CancelBookingService, and params are ignored.
 */
class DeleteFavoriteActivitiesRepositoryDefinition : Function2<Scope, ParametersHolder, DeleteFavoriteActivitiesRepository> {
    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = DeleteFavoriteActivitiesRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): DeleteFavoriteActivitiesRepository {
        // Context goes first and CancelBookingService second, each fetched by explicit class;
        // params is never consulted.
        return DeleteFavoriteActivitiesRepository(
            scope.get(Context::class),
            scope.get(CancelBookingService::class)
        )
    }
}
