/*
 * Internal Function2 object that serves as the Koin definition for ChangeLanguageRepository. Every
 * invocation performs five scope lookups, one for each constructor parameter in order, and returns
 * a new repository instance.
 */
package app.di.modules

import app.repository.ChangeLanguageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChangeLanguageRepository with five dependencies resolved by type from the Koin scope; the
 * parameter holder is ignored.
 */
internal object ChangeLanguageRepositoryDefinition: Function2<Scope, ParametersHolder, ChangeLanguageRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangeLanguageRepository {
        return ChangeLanguageRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
