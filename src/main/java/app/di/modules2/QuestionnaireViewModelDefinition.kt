/*
 * Function-typed Koin definition for QuestionnaireViewModel. Its named arguments bind each scope
 * lookup to its constructor parameter by name, so reordering the constructor needs no change here.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.viewmodel.QuestionnaireViewModel

/**
 * QuestionnaireViewModel definition; ignores injection parameters and pulls both repositories from
 * the scope.
 */
object QuestionnaireViewModelDefinition : (Scope, ParametersHolder) -> QuestionnaireViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireViewModel {
        return QuestionnaireViewModel(
            questionnaireRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
