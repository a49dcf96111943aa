/*
 * Koin definition object that builds a new SignUpRepository each time it is invoked.
 */
package app.di9

import android.content.Context
import app.network.RegisterService
import app.signup.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces SignUpRepository from the Context and RegisterService bindings.
 */
object SignUpRepositoryDefinition : (Scope, ParametersHolder) -> SignUpRepository {

    /**
     * Params goes unused, and both dependencies come from the scope in constructor order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpRepository {
        return SignUpRepository(
            scope.get<Context>(),
            scope.get<RegisterService>()
        )
    }

}
