/*
 * Builds a FavoriteActivitiesRepository for Koin. Each call resolves a Context and a
 * FavoriteActivitiesService from the scope and passes them to the constructor in that order.
 */
package app.di8

import android.content.Context
import booking.repository.FavoriteActivitiesRepository
import booking.api.FavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building FavoriteActivitiesRepository from Context and
 * FavoriteActivitiesService; params are ignored.
 */
class FavoriteActivitiesRepositoryDefinition : Function2<Scope, ParametersHolder, FavoriteActivitiesRepository> {
    companion object {
        /**
         * One shared instance is enough because the class keeps no state between calls.
         */
        val instance = FavoriteActivitiesRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteActivitiesRepository {
        return FavoriteActivitiesRepository(
            scope.get(Context::class),
            scope.get(FavoriteActivitiesService::class)
        )
    }
}
