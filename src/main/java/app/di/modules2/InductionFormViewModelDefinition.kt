/*
 * Koin definition object for InductionFormViewModel that passes each lookup as a named argument.
 * Each lookup is therefore tied to a parameter name rather than a position, so reordering the
 * constructor leaves it valid, and each lookup's type is inferred from its named parameter.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.viewmodel.InductionFormViewModel

/**
 * Induction form view model definition; all five collaborators come from the scope, so each must
 * be bound in some loaded module.
 */
object InductionFormViewModelDefinition : (Scope, ParametersHolder) -> InductionFormViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InductionFormViewModel {
        return InductionFormViewModel(
            settingsRepository = scope.get(),
            inductionAssistantPreferences = scope.get(),
            checkPropertyPermissionRepository = scope.get(),
            inductionQuestionnaireRepository = scope.get(),
            inductionAssistantRepository = scope.get(),
        )
    }
}
