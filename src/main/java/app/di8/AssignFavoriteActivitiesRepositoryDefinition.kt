/*
 * Koin definition that builds AssignFavoriteActivitiesRepository from the Android Context and its
 * service binding, offered through a shared companion instance.
 */
package app.di8

import android.content.Context
import booking.repository.AssignFavoriteActivitiesRepository
import booking.api.AssignFavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building AssignFavoriteActivitiesRepository from Context and
 * AssignFavoriteActivitiesService; params are ignored.
 */
class AssignFavoriteActivitiesRepositoryDefinition : Function2<Scope, ParametersHolder, AssignFavoriteActivitiesRepository> {
    companion object {
        /**
         * Stateless shared instance for registration.
         */
        val instance = AssignFavoriteActivitiesRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): AssignFavoriteActivitiesRepository {
        // get with a KClass argument looks up that class directly instead of a reified type.
        return AssignFavoriteActivitiesRepository(
            scope.get(Context::class),
            scope.get(AssignFavoriteActivitiesService::class)
        )
    }
}
