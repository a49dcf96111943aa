/*
 * Koin definition that builds a PersonalDataRepository from four dependencies resolved from the
 * scope. The parameters are ignored.
 */
package app.di.modules

import app.repository.PersonalDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryServiceDefinition : Function2<Scope, ParametersHolder, PersonalDataRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PersonalDataRepository {
        // Each get() resolves by its constructor parameter's type.
        return PersonalDataRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
