package app.di9

import android.content.Context
import app.api.remote.ResetPasswordService
import app.repository.ResetDataAccessRepository
import jx.a_2
import mx.h_2

/**
 * Produces ResetDataAccessRepository from the Context and ResetPasswordService bindings.
 */
object QrDataRepositoryDefinition : (h_2, a_2) -> ResetDataAccessRepository {

    override fun invoke(
        scope: h_2,
        p: a_2
    ): ResetDataAccessRepository {
        return ResetDataAccessRepository(
            scope.a(null, Context::class, null),
            scope.a(null, ResetPasswordService::class, null)
        )
    }

}
