/*
 * Koin definition that builds an InductionQuestionnaireRepository, resolving its Context and
 * FormApi from the calling scope and ignoring any passed parameters.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.questionnaire.InductionQuestionnaireRepository

object InductionRepositoryDefinition : (Scope, ParametersHolder) -> InductionQuestionnaireRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InductionQuestionnaireRepository {
        return InductionQuestionnaireRepository(
            context = scope.get(),
            inductionQuestionnaireApi = scope.get(),
        )
    }
}
