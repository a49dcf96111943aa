/*
 * Internal Koin definition object that returns a new DeleteAccountRepository on each call,
 * resolving both constructor arguments from the scope the container supplies at injection time.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.DeleteAccountRepository

/**
 * Resolves the Context and DeleteAccountApi by type, in constructor order; injection parameters
 * are ignored.
 */
internal object DeleteAccountRepositoryDefinition: Function2<Scope, ParametersHolder, DeleteAccountRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteAccountRepository {
        return DeleteAccountRepository(
            scope.get(),
            scope.get()
        )
    }
}
