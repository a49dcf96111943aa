/*
 * Produces the questionnaire FormApi from the Retrofit found in the caller's Koin scope, as a
 * two-argument definition that ignores params.
 */
package app.api

import app.questionnaires.FormApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates a FormApi from the Retrofit instance injected via Koin DI.
 */
object InductionQuestionnaireApiFactory : Lambda<FormApi>(2), Function2<Scope, ParametersHolder, FormApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): FormApi {
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        // Each invocation calls create again, producing a new proxy object over the same Retrofit
        // configuration.
        return retrofit.create(FormApi::class.java)
    }
}
