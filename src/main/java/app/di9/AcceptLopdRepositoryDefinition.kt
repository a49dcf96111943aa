/*
 * Koin definition object that builds AcceptLopdRepository from two typed scope lookups, a Context
 * first and then a LopdService.
 */
package app.di9

import android.content.Context
import app.api.remote.LopdService
import app.repository.AcceptLopdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces AcceptLopdRepository from the Context and LopdService bindings.
 */
object AcceptLopdRepositoryDefinition : (Scope, ParametersHolder) -> AcceptLopdRepository {

    /**
     * Params is never read, so any parameters supplied at injection are dropped.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AcceptLopdRepository {
        return AcceptLopdRepository(
            scope.get<Context>(),
            scope.get<LopdService>()
        )
    }

}
