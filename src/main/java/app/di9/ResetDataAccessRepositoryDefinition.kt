/*
 * Koin definition object that produces a new ResetDataAccessRepository on each invocation.
 */
package app.di9

import android.content.Context
import app.api.remote.ResetPasswordService
import app.repository.ResetDataAccessRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces ResetDataAccessRepository from the Context and ResetPasswordService bindings.
 */
object ResetDataAccessRepositoryDefinition : (Scope, ParametersHolder) -> ResetDataAccessRepository {

    /**
     * Params is ignored. Context is resolved before ResetPasswordService to match the
     * constructor's argument order.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ResetDataAccessRepository {
        return ResetDataAccessRepository(
            scope.get<Context>(),
            scope.get<ResetPasswordService>()
        )
    }

}
