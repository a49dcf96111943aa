package app.di.modules

import app.repository.PersonalDataRepository
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Each argument is resolved by its declared type from the scope; parameters are unused.
 */
object SecondaryServiceDefinition : Function2<Scope, a_2, PersonalDataRepository> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): PersonalDataRepository {
        return PersonalDataRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
