/*
 * Rebuilds a checkbox question's pending responses each time one of its boxes toggles. The
 * listener reads the boxes and the stored responses from the shared CheckBoxQuestionState. It
 * writes the computed list into question.result and then broadcasts the ACTIVATE_BUTTON_FINISH
 * intent. Every toggle recomputes the list from all boxes, pairing checkBoxes[i] with
 * question.options[i], so both must keep the same order.
 */
package app.questionnaire.form

import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class CheckBoxChangeListener(
    private val state: CheckBoxQuestionState,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(state) {
            val responses: ArrayList<FormMapper.FormResponse> = arrayListOf()
            // In exclusive mode only differences from the stored responses are emitted: a new
            // check becomes a new response, a stored option that was unchecked becomes a deleted
            // copy, and a stored option that is still checked adds nothing.
            if (exclusive) {
                // update stays false unless at least one difference is found below.
                question.update = false
                checkBoxes.indices.forEach { i ->
                    if (checkBoxes[i].isChecked && !containsOption(
                            question.options[i].idOption
                        )
                    ) {
                        responses.add(
                            FormMapper.FormResponse(
                                idOption = question.options[i].idOption,
                                idMemberQuestionnaire = memberQuestionnaireId
                            )
                        )
                        question.update = true
                    } else {
                        if (containsOption(
                                question.options[i].idOption
                            ) && !checkBoxes[i].isChecked
                        ) {
                            // Each stored response for the unchecked option is copied with
                            // isDeleted set and a comment tied to that response's id.
                            state.responses?.forEach { response ->
                                if (response.idOption == question.options[i].idOption) {
                                    responses.add(
                                        response.copy(
                                            isDeleted = true,
                                            comment = FormMapper.CommentResponse(
                                                idMemberResponse = response.id
                                            )
                                        )
                                    )
                                    question.update = true
                                }
                            }
                        }
                    }
                }
            } else {
                // Otherwise every checked box yields a fresh response, so checking boxes 0 and 2
                // of three gives two entries, and update is left as it was.
                checkBoxes.indices.forEach { i ->
                    if (checkBoxes[i].isChecked) {
                        responses.add(
                            FormMapper.FormResponse(
                                idOption = question.options[i].idOption,
                                idMemberQuestionnaire = memberQuestionnaireId
                            )
                        )
                    }
                }
            }
            question.result = responses
            context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
        }
    }
}
