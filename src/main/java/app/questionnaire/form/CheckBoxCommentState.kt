/*
 * Holds the option rows of a checkbox-with-comment question and turns each row's current checkbox
 * and text field into response objects. Callers fill views and responses. collectResponses pairs
 * views[index] with question.options[index], so options must be in the same order and at least as
 * long as views. OptionCommentWatcher calls it on every text change and stores the result on the
 * question.
 */
package app.questionnaire.form

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * @see OptionCommentWatcher
 */
class CheckBoxCommentState(
    val question: FormMapper.FormQuestion,
    private val multiple: Boolean,
    val memberQuestionnaireId: Int,
    val questionId: Int
) {

    /**
     * Each view must contain item_form_checkbox and item_form_edit_text, because collectResponses
     * looks both up by id.
     */
    val views: ArrayList<View> = arrayListOf()
    /**
     * Responses saved earlier. Null acts like an empty list, so every checked option with text
     * counts as new.
     */
    var responses: ArrayList<FormMapper.FormResponse>? = null

    /**
     * Builds the responses from the option views. When [multiple] is set, only
     * responses that are new, changed or removed against [responses] are collected.
     */
    fun collectResponses(): ArrayList<FormMapper.FormResponse> {
        val responses = arrayListOf<FormMapper.FormResponse>()
        with(question) {
            if (multiple) {
                // update is reset here and set true only when some option produces an entry below.
                update = false
                this@CheckBoxCommentState.views.indices.forEach { index ->
                    val contains =
                        this@CheckBoxCommentState.responses?.any { entity ->
                            entity.idOption == options[index].idOption
                        }
                            ?: false
                    val userComment = views[index].findViewById<EditText>(
                        R.id.item_form_edit_text
                    ).text.toString()
                    val isChecked = views[index].findViewById<CheckBox>(
                        R.id.item_form_checkbox
                    ).isChecked
                    // Case 1: the option is stored and still checked, but a stored comment differs
                    // from the typed text. Every stored response for the option is copied with the
                    // new text and its old comment id, which falls back to 0 when there was no
                    // comment.
                    if (contains && isChecked &&
                        this@CheckBoxCommentState.responses?.any { entity ->
                            entity.idOption == options[index].idOption &&
                                entity.comment?.text != userComment
                        } == true
                    ) {
                        this@CheckBoxCommentState.responses?.forEach { response ->
                            if (response.idOption == options[index].idOption) {
                                responses.add(
                                    response.copy(
                                        comment = FormMapper.CommentResponse(
                                            text = userComment,
                                            idMemberResponse = response.comment?.idMemberResponse
                                                ?: 0
                                        )
                                    )
                                )
                            }
                        }
                        update = true
                    } else {
                        // Case 2: the option is stored but now unchecked, so its stored response
                        // is sent back marked deleted, keeping the current text.
                        if (contains && !isChecked) {
                            this@CheckBoxCommentState.responses?.forEach { response ->
                                if (response.idOption == options[index].idOption) {
                                    responses.add(
                                        response.copy(
                                            isDeleted = true,
                                            comment = FormMapper.CommentResponse(
                                                text = userComment,
                                                idMemberResponse = response.comment?.idMemberResponse
                                                    ?: 0
                                            )
                                        )
                                    )
                                }
                            }
                            update = true
                        } else {
                            // Case 3: the option is checked but not stored. It is skipped while
                            // its text is empty, so checking a box without typing adds nothing. A
                            // stored, checked option with unchanged text produces no entry at all.
                            if (!contains && isChecked && userComment.isNotEmpty()) {
                                responses.add(
                                    FormMapper.FormResponse(
                                        idOption = options[index].idOption,
                                        comment = FormMapper.CommentResponse(
                                            userComment
                                        ),
                                        idMemberQuestionnaire = memberQuestionnaireId
                                    )
                                )
                                update = true
                            }
                        }
                    }
                }
            } else {
                // Without multiple, stored responses are ignored and every checked row with
                // non-empty text becomes a new response. For example, rows checked with "a",
                // checked with "", and unchecked with "b" yield one response, for option 0.
                this@CheckBoxCommentState.views.indices.forEach { index ->
                    if (views[index].findViewById<CheckBox>(
                            R.id.item_form_checkbox
                        ).isChecked
                    ) {
                        val commentText = views[index].findViewById<EditText>(
                            R.id.item_form_edit_text
                        ).text.toString()
                        if (commentText.isNotEmpty()) {
                            responses.add(
                                FormMapper.FormResponse(
                                    idOption = options[index].idOption,
                                    comment = FormMapper.CommentResponse(commentText),
                                    idMemberQuestionnaire = memberQuestionnaireId
                                )
                            )
                        }
                    }
                }
            }
        }
        return responses
    }
}
