/*
 * Provides the Koin definition function for HealthTestRepository, the type that the
 * GetWeightProDetails, WeighingHistory and WeightClassicDetail definitions here look up.
 */
package viewmodelmodules

import android.content.Context
import healthtest.HealthTestRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.InfoMessagePreferences
import app.api.remote.HealthTestService

/**
 * Builds HealthTestRepository from Context, the info-message preferences and HealthTestService.
 * Caller parameters are ignored.
 */
object HealthTestRepositoryDefinition : Function2<Scope, ParametersHolder, HealthTestRepository> {
    /**
     * Every call builds a new repository from three unqualified lookups, Context,
     * InfoMessagePreferences and HealthTestService passed as healthTestApi; a missing binding
     * throws before construction.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): HealthTestRepository = HealthTestRepository(
        context = scope.get(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ),
        infoMessagePreferences = scope.get(
            clazz = InfoMessagePreferences::class,
            qualifier = null,
            parameters = null
        ),
        healthTestApi = scope.get(
            clazz = HealthTestService::class,
            qualifier = null,
            parameters = null
        )
    )
}
