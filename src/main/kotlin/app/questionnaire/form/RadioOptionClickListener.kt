/*
 * Handles one tap on a single-choice question's option buttons. radioButtonState carries the
 * question, its exclusive flag and any previously stored response. The tap unchecks every other
 * button and maps the checked button's index to the option at the same index in question.options.
 * It then writes question.result and, for exclusive questions only, question.update.
 */
package app.questionnaire.form

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * The click on one option of a single-choice question (FormQuestionAdapter): the group behaves as
 * single choice, the question's result becomes the chosen option, and the finish button is asked to
 * re-check the form. (R8 merged this lambda into app.dialogs.DialogClickHandler, event 1.)
 */
internal class RadioOptionClickListener(
    private val radioButtons: ArrayList<RadioButton>,
    private val radioButtonState: RadioButtonState,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Check only the clicked button so the group behaves as single choice; the lookup below
        // relies on this state.
        radioButtons.forEach {
            it.isChecked = it.id == v.id
        }
        // Built fresh on each tap, so the result never holds more than one response.
        val responses = ArrayList<FormMapper.FormResponse>()
        // checked is the index into question.options, so buttons and options must be in the same
        // order; -1 means nothing matched and the result becomes an empty list.
        val checked = radioButtons.indexOfFirst { it.isChecked }
        val question = radioButtonState.question
        if (checked != -1) {
            if (radioButtonState.exclusive) {
                // Example: with buttons ordered A, B, C and B tapped, checked is 1 and idOption is
                // that of question.options[1].
                val idOption = question.options[checked].idOption
                // Re-selecting the stored option keeps that response and marks no update; another
                // option copies it with the new idOption and marks an update.
                radioButtonState.selectedResponse?.also { selectedResponse ->
                    if (selectedResponse.idOption != null && selectedResponse.idOption == idOption) {
                        // The stored response object itself goes into the result, not a copy.
                        responses.add(selectedResponse)
                        question.update = false
                    } else {
                        val newResponse = selectedResponse.copy()
                        newResponse.idOption = idOption
                        responses.add(newResponse)
                        question.update = true
                    }
                } ?: run {
                    // With no stored response the clicked option becomes a new response and marks
                    // an update.
                    responses.add(FormMapper.FormResponse(idOption))
                    question.update = true
                }
            } else {
                // Non-exclusive questions always get a brand-new response and leave
                // question.update as it was.
                responses.add(FormMapper.FormResponse(question.options[checked].idOption))
            }
        }
        // The previous result is replaced, never merged.
        question.result = responses

        // Broadcast on every click so the finish button can re-check its state.
        context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
    }
}
