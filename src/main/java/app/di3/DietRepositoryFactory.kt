/*
 * Koin definition object for DietRepository, the binding that the diet view model factories here
 * look up.
 */
package app.di3

import android.content.Context
import app.repository.DietRepository
import app.diet.DietApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DietRepository from the Context and DietApi held in the Koin scope. The parameters
 * holder is not used.
 */
object DietRepositoryFactory : Lambda<DietRepository>(2), Function2<Scope, ParametersHolder, DietRepository> {
    /**
     * Context and DietApi must both be bound in the scope, or invoke throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DietRepository = DietRepository(
        context = scope.get<Context>(),
        dietApi = scope.get<DietApi>()
    )
}
