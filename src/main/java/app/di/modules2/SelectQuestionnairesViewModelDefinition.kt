/*
 * Koin definition object for SelectQuestionnairesViewModel. Its three named-argument lookups each
 * take their type from the constructor parameter of that name, and each invocation constructs a
 * new view model instance.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.viewmodel.SelectQuestionnairesViewModel

/**
 * Definition for SelectQuestionnairesViewModel; the questionnaire repository it receives is a
 * fresh factory instance per resolution.
 */
object SelectQuestionnairesViewModelDefinition : (Scope, ParametersHolder) -> SelectQuestionnairesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectQuestionnairesViewModel {
        return SelectQuestionnairesViewModel(
            loginRepository = scope.get(),
            questionnaireRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
