/*
 * Koin definition that builds a CustomAppRepository from the scope's Context and CustomAppApi. It
 * ignores any call parameters, and scope.get throws if either binding is missing.
 */
package app.di9

import android.content.Context
import customapp.CustomAppRepository
import customapp.api.CustomAppApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CustomAppRepositoryDefinition : (Scope, ParametersHolder) -> CustomAppRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): CustomAppRepository {
        return CustomAppRepository(
            scope.get<Context>(),
            scope.get<CustomAppApi>()
        )
    }

}
