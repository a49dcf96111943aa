/*
 * Provides the Koin definition function that constructs SyncDataFitStackData from Context,
 * DeviceIdPreferences and SyncDataFitRepository.
 */
package viewmodelmodules

import android.content.Context
import com.zalnerix.health.services.SyncDataFitStackData
import app.health.SyncDataFitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.DeviceIdPreferences

/**
 * Koin definition for the Google Fit sync's view model (SyncDataFitStackData). It ignores parametersHolder and resolves all three
 * dependencies from the scope without qualifiers, so each type needs exactly one unqualified
 * binding.
 */
object SyncDataFitStackDataDefinition : Function2<Scope, ParametersHolder, SyncDataFitStackData> {
    /**
     * Lookups run in argument order, so with Context bound but DeviceIdPreferences missing, Koin
     * throws at the second lookup and SyncDataFitRepository is never resolved. Each call creates a
     * new SyncDataFitStackData.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SyncDataFitStackData = SyncDataFitStackData(
        context = scope.get(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ),
        deviceIdPreferences = scope.get(
            clazz = DeviceIdPreferences::class,
            qualifier = null,
            parameters = null
        ),
        syncDataFitRepository = scope.get(
            clazz = SyncDataFitRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
