/*
 * Holds the Koin definition function that constructs VirtualRepository from the Context and
 * AlreLiaService of the requesting scope.
 */
package modules

import android.content.Context
import app.api.remote.AlreLiaService
import app.repository.VirtualRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every call of instance builds a new repository.
 */
object VirtualRepositoryFactory {
    /**
     * Builds a VirtualRepository from the Context and AlreLiaService in the Koin scope; any
     * parameters passed in are ignored.
     */
    val instance: Function2<Scope, ParametersHolder, VirtualRepository> = { scope, _ ->
        VirtualRepository(scope.get<Context>(), scope.get<AlreLiaService>())
    }
}
