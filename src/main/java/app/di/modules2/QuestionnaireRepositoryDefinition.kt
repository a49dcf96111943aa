/*
 * Builds QuestionnaireRepository for Koin using named arguments. Each scope lookup infers its type
 * from the named constructor parameter, so reordering that constructor leaves this call valid.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.questionnaire.QuestionnaireRepository

/**
 * Builds a QuestionnaireRepository from four scope-resolved dependencies; any missing binding
 * fails at resolution, not at module load.
 */
object QuestionnaireRepositoryDefinition : (Scope, ParametersHolder) -> QuestionnaireRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireRepository {
        return QuestionnaireRepository(
            context = scope.get(),
            questionnaireApi = scope.get(),
            loginRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
