/*
 * Pairs a question with its multiple flag for SingleCommentWatcher.
 */
package app.questionnaire.form

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

internal class QuestionState(
    val question: FormMapper.FormQuestion,
    val multiple: Boolean
)
