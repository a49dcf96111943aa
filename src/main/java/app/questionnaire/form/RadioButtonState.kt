/*
 * Holds a radio question's selection and syncs its radio buttons with stored responses.
 */
package app.questionnaire.form

import android.widget.RadioButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

internal class RadioButtonState(
    val question: FormMapper.FormQuestion,
    val exclusive: Boolean,
    val color: Int
) {
    var selectedResponse: FormMapper.FormResponse? = null

    fun checkRadioButtons(
        radioButtonList: ArrayList<RadioButton>,
        responses: ArrayList<FormMapper.FormResponse>
    ) {
        // Buttons pair by index with question.options. Each response rewrites every button, so
        // with several responses the checked state reflects only the last one, while
        // selectedResponse keeps the last response that matched.
        responses.forEach { response ->
            radioButtonList.indices.forEach { i ->
                val isSelected =
                    response.idOption == question.options[i].idOption
                if (isSelected) {
                    selectedResponse = response
                }
                radioButtonList[i].isChecked = isSelected
            }
        }
    }
}
