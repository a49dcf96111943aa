package app.di9

import android.content.Context
import app.api.remote.LopdService
import app.repository.AcceptLopdRepository
import jx.a_2
import mx.h_2

/**
 * Produces AcceptLopdRepository from the Context and LopdService bindings.
 */
object LoginRepositoryDefinition : (h_2, a_2) -> AcceptLopdRepository {

    override fun invoke(
        scope: h_2,
        p: a_2
    ): AcceptLopdRepository {
        return AcceptLopdRepository(
            scope.a(null, Context::class, null),
            scope.a(null, LopdService::class, null)
        )
    }

}
