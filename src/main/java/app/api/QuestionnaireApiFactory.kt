/*
 * Koin definition function that resolves the scope's Retrofit and builds the QuestionnaireApi
 * implementation from it, ignoring parameters.
 */
package app.api

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.questionnaires.QuestionnaireApi
import retrofit2.Retrofit

object QuestionnaireApiFactory : (Scope, ParametersHolder) -> QuestionnaireApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireApi =
        scope.get<Retrofit>().create(QuestionnaireApi::class.java)
}
