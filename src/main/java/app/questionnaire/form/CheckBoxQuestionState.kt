/*
 * Shared state between a checkbox question's boxes and CheckBoxChangeListener. checkBoxes pairs by
 * index with question.options, and containsOption searches the stored responses, returning false
 * when none are set.
 */
package app.questionnaire.form

import android.widget.CheckBox
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * @see CheckBoxChangeListener
 */
class CheckBoxQuestionState(
    val question: FormMapper.FormQuestion,
    val exclusive: Boolean,
    val memberQuestionnaireId: Int,
    val questionId: Int
) {
    val checkBoxes: ArrayList<CheckBox> = arrayListOf()
    var responses: ArrayList<FormMapper.FormResponse>? = null

    fun containsOption(idOption: Int) =
        responses?.any { response -> response.idOption == idOption } ?: false
}
