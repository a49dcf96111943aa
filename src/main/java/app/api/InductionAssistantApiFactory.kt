/*
 * Resolves the scope's unqualified Retrofit, reads ApiModule.appModule, and returns an
 * InductionAssistantApi created from that Retrofit, acting as a two-argument Koin definition.
 */
package app.api

import app.assistant.InductionAssistantApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates an InductionAssistantApi from the Retrofit instance injected via Koin DI.
 */
object InductionAssistantApiFactory : Lambda<InductionAssistantApi>(2), Function2<Scope, ParametersHolder, InductionAssistantApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): InductionAssistantApi {
        // The lookup runs first, so a missing Retrofit binding makes Koin throw and no service is
        // produced.
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        val appModule = ApiModule.appModule
        return retrofit.create(InductionAssistantApi::class.java)
    }
}
