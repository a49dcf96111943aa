/*
 * Koin definition that builds a PollsRepository from three dependencies, each resolved by type
 * from the scope in constructor order; the parameters go unused.
 */
package app.di11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.polls.PollsRepository

internal object ContextFactory : Function2<Scope, ParametersHolder, PollsRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PollsRepository = PollsRepository(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
