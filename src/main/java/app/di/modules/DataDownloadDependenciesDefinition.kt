/*
 * Koin definition object, internal to this Kotlin module, that assembles DataDownloadDependencies
 * from three scope lookups whose types come from the constructor's parameter list.
 */
package app.di.modules

import app.repository.DataDownloadDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DataDownloadDependencies from three scope-resolved dependencies; injection parameters are
 * ignored.
 */
internal object DataDownloadDependenciesDefinition: Function2<Scope, ParametersHolder, DataDownloadDependencies> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DataDownloadDependencies {
        return DataDownloadDependencies(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
