package app.di9

import android.content.Context
import app.network.RegisterService
import app.signup.SignUpRepository
import jx.a_2
import mx.h_2

/**
 * Produces SignUpRepository from the Context and RegisterService bindings.
 */
object ProfileRepositoryDefinition : (h_2, a_2) -> SignUpRepository {

    override fun invoke(scope: h_2, p: a_2): SignUpRepository {
        return SignUpRepository(
            scope.a(null, Context::class, null),
            scope.a(null, RegisterService::class, null)
        )
    }

}
