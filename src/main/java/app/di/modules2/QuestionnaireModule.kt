/*
 * Koin module that registers the two questionnaire repositories as factories, so each injection
 * gets a fresh instance. It also registers three view models through viewModel. Each entry is
 * built by its own definition object rather than an inline lambda.
 */
package app.di.modules2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.data.questionnaire.InductionQuestionnaireRepository
import app.data.questionnaire.QuestionnaireRepository
import questionnaire.viewmodel.InductionFormViewModel
import questionnaire.viewmodel.QuestionnaireViewModel
import questionnaire.viewmodel.SelectQuestionnairesViewModel

val questionnaireModule = module {
    factory<InductionQuestionnaireRepository>(definition = InductionRepositoryDefinition)
    factory<QuestionnaireRepository>(definition = QuestionnaireRepositoryDefinition)
    viewModel<InductionFormViewModel>(definition = InductionFormViewModelDefinition)
    viewModel<SelectQuestionnairesViewModel>(definition = SelectQuestionnairesViewModelDefinition)
    viewModel<QuestionnaireViewModel>(definition = QuestionnaireViewModelDefinition)
}
