/*
 * Handles clicks for three unrelated screens, choosing the behaviour from the integer event code.
 * Code 0 forwards a satisfaction choice and then calls x1(false, false) on the result fragment.
 * Code 1 enforces single selection across a list of radio buttons and rebuilds the question's
 * responses. Any other code toggles a filter list between expanded and collapsed. The three
 * constructor arguments are untyped and are cast per code, so a caller passing the wrong types for
 * its code gets a ClassCastException on click.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.questionnaire.form.RadioButtonState
import app.shop2.SearchHeaderViewHolder
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Expected arguments: event 0 takes ResultData, Satisfaction and ResultScreenFragment; event 1
 * takes ArrayList<RadioButton>, RadioButtonState and Context; any other value takes
 * Ref.BooleanRef, SearchHeaderViewHolder and ArrayList.
 */
class DialogClickHandler(
    private val payload: Serializable,
    private val value: Any,
    private val target: Any,
    private val event: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (event) {
            0 -> {
                val resultData = payload as ResultData
                val satisfactionData = value as Satisfaction
                val fragment = target as ResultScreenFragment

                resultData.satisfactionListener?.onSatisfactionSelected(satisfactionData)
                fragment.x1(false, false)
            }

            1 -> {
                val radioButtons = payload as ArrayList<RadioButton>
                val radioButtonState = value as RadioButtonState
                val context = target as Context

                radioButtons.forEach {
                    // Checks only the button whose id equals the clicked view's id and unchecks
                    // all others. If the clicked view is not in the list, every button ends up
                    // unchecked.
                    it.isChecked = it.id == v.id
                }
                // Get result after we set the radio button check
                val responses = ArrayList<FormMapper.FormResponse>()
                // The index into radioButtons is reused as the index into question.options, so
                // both lists must share the same order. The value -1 means nothing is checked and
                // leaves responses empty.
                val checked = radioButtons.indexOfFirst { it.isChecked }
                val question = radioButtonState.question
                if (checked != -1) {
                    if (radioButtonState.exclusive) {
                        // Radio exclusive
                        val idOption =
                            (question.options[checked] as FormMapper.FormOptions).idOption

                        radioButtonState.selectedResponse?.also { selectedResponse ->
                            if (selectedResponse.idOption != null && selectedResponse.idOption == idOption) {
                                responses.add(selectedResponse)
                                question.update = false
                            } else {
                                val newResponse = selectedResponse.copy()
                                newResponse.idOption = (
                                        question.options[checked] as FormMapper.FormOptions
                                        ).idOption

                                responses.add(newResponse)
                                question.update = true
                            }
                        } ?: run {
                            // With no stored response the clicked option becomes a new response
                            // and marks an update.
                            responses.add(FormMapper.FormResponse(idOption))
                            question.update = true
                        }
                    } else {
                        // Radio normal
                        responses.add(
                            FormMapper.FormResponse(
                                (question.options[checked] as FormMapper.FormOptions).idOption
                            )
                        )
                    }
                }
                // The result is replaced on every click, with an empty list when no button is
                // checked.
                question.result = responses

                // Sent after the result is stored, on every click, whether or not the selection
                // changed.
                context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
            }

            else -> {
                val more = payload as Ref.BooleanRef
                val binding = value as SearchHeaderViewHolder
                val filters = target as ArrayList<*>

                // Toggle between the expanded and collapsed filter list
                more.element = !more.element
                if (more.element) {
                    binding.binding.apply {
                        filtersNames.maxLines = 1000
                        arrowIcon.rotation = 180f
                        filtersNames.text = filters.joinToString(separator = "\n")
                    }
                } else {
                    binding.binding.apply {
                        filtersNames.maxLines = 3
                        arrowIcon.rotation = 360f
                        filtersNames.text = filters.joinToString(separator = "\n")
                    }
                }
            }
        }
    }
}
