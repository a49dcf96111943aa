/*
 * Koin factory that wires SyncDataFitRepository from four scope bindings and offers itself through
 * a shared companion instance.
 */
package app.di2

import app.health.SyncDataFitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; each constructor argument is resolved from the scope by its declared type.
 */
class SyncDataFitRepositoryFactory : (Scope, ParametersHolder) -> SyncDataFitRepository {

    /**
     * parametersHolder is never read, so callers cannot override any dependency.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncDataFitRepository {
        return SyncDataFitRepository(
            context = scope.get(),
            syncHealthApi = scope.get(),
            loginPreferences = scope.get(),
            deviceIdPreference = scope.get(),
        )
    }

    companion object {
        /**
         * Stateless, so one instance can back every registration.
         */
        val instance = SyncDataFitRepositoryFactory()
    }
}
