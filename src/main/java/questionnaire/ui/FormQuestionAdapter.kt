/*
 * Builds each form question as a row whose widgets are created at bind time from the question's
 * type and options. onCreateViewHolder inflates a generic row and stores the completed flag and
 * both colors in the holder. onBindViewHolder then picks a branch on question.typeEnum and makes a
 * state object (radio, checkbox, checkbox with comment, or plain text) from the question and those
 * holder values. It clears the row's list container and fills it with inflated widgets built from
 * the question's options. The listeners receive that state object, so later user input goes
 * through it.
 */
package questionnaire.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormOptions
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormQuestion
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormTypeEnum
import app.databinding2.DynamicFormItemBinding
import formbinding.ItemFormCheckboxBinding
import formbinding.ItemFormCheckboxWithTextBinding
import formbinding.ItemFormEdittextBinding
import app.questionnaire.form.CheckBoxChangeListener
import app.questionnaire.form.CheckBoxCommentState
import app.questionnaire.form.CheckBoxQuestionState
import app.questionnaire.form.OptionCommentWatcher
import app.questionnaire.form.QuestionState
import app.questionnaire.form.QuestionnaireCheckListener
import app.questionnaire.form.RadioButtonState
import app.questionnaire.form.RadioOptionClickListener
import app.questionnaire.form.SingleCommentWatcher
import app.ui.form.ItemFormRadiobuttonBinding

class FormQuestionAdapter constructor(
    private val questions: ArrayList<FormQuestion>,
    private val completed: Boolean,
    private val primaryColor: Int,
    private val secondaryColor: Int
) :
    RecyclerView.Adapter<FormQuestionViewHolder>() {

    /**
     * One row per question, in list order.
     */
    override fun getItemCount() = questions.size

    /**
     * Every matched branch calls removeAllViews on the list container before adding children,
     * because a recycled holder still carries the widgets of the question it showed before.
     */
    override fun onBindViewHolder(holder: FormQuestionViewHolder, position: Int) {
        val context = holder.itemView.context
        val question: FormQuestion = questions[position]

        // typeEnum is compared with the type value of each FormTypeEnum entry, not with the
        // entries themselves.
        when (question.typeEnum) {
            FormTypeEnum.RADIO_COMPONENT.type -> {
                // The radio state is built from the holder's completed flag and secondary color,
                // and its color then tints every button of this question.
                val radioButtonState =
                    RadioButtonState(question, holder.completed, holder.secondaryColor)
                with(holder.binding) {
                    val layoutInflater = LayoutInflater.from(rootLayout.context)
                    val verticalView: LinearLayout = listView as LinearLayout
                    // pollButtons is one list shared by every RadioOptionClickListener below; it
                    // fills up during the loop, so by the time a user can click, each listener
                    // sees all of this question's buttons.
                    val pollButtons = ArrayList<RadioButton>()

                    // Each separator gets full width and a fixed height from the splace_components
                    // dimension; getDimension returns pixels as a float, which is truncated here
                    // to Int.
                    val layoutParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        rootLayout.context.resources
                            .getDimension(R.dimen.splace_components).toInt()
                    )

                    val questionTitle: AppCompatTextView = titleView as AppCompatTextView
                    questionTitle.text = question.title

                    verticalView.removeAllViews()
                    // For n options the container ends with 2n children, a separator then a button
                    // for each; with 3 options that is 6 views: separator, button, separator,
                    // button, separator, button.
                    for (i in question.options.indices) {
                        // Instantiate the radio button
                        val radioButtonBinding = ItemFormRadiobuttonBinding.inflate(
                            layoutInflater,
                            null,
                            false
                        )
                        // The same state color drives both the binding's primaryColor variable and
                        // the button tint set below.
                        radioButtonBinding.primaryColor = radioButtonState.color
                        val radioItem: RadioButton = radioButtonBinding.itemFormRadiobutton
                        radioItem.apply {
                            text = question.options[i].text
                            // A generated id gives each button its own id within the row.
                            id = View.generateViewId()
                            buttonTintList =
                                ColorStateList.valueOf(radioButtonState.color)
                            setOnClickListener(
                                RadioOptionClickListener(
                                    pollButtons,
                                    radioButtonState,
                                    context
                                )
                            )
                            // Clears any checked-change listener on the inflated button, so only
                            // the click listener reacts to input.
                            setOnCheckedChangeListener(null)
                        }
                        // Add the radiobutton to the array
                        pollButtons.add(radioItem)

                        // Add a separator before the radio button
                        val separator =
                            layoutInflater.inflate(R.layout.item_separator, null, false)
                        verticalView.addView(separator, layoutParams)

                        // Add the radio button's layout
                        verticalView.addView(radioButtonBinding.root)
                    }
                    // Saved answers are applied only after the loop, when pollButtons holds every
                    // button the state needs to mark.
                    if (question.result != null) {
                        radioButtonState.checkRadioButtons(
                            pollButtons,
                            question.result!!
                        )
                    }
                }
            }

            FormTypeEnum.CHECK_COMPONENT.type -> {
                // The checkbox state is built from the question, the holder's completed flag and
                // both holder colors, and it keeps the responses and checkBoxes list that the
                // listeners work on.
                val checkBoxState = CheckBoxQuestionState(
                    question,
                    holder.completed,
                    holder.primaryColor,
                    holder.secondaryColor
                )
                with(holder.binding) {
                    val verticalView: LinearLayout = listView as LinearLayout
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        rootLayout.context.resources
                            .getDimension(R.dimen.splace_components).toInt()
                    )
                    // Responses are copied in before the loop so each box can be pre-checked from
                    // them.
                    if (question.result != null) checkBoxState.responses =
                        question.result
                    val questionTitle: AppCompatTextView = titleView as AppCompatTextView
                    questionTitle.text = question.title

                    val checkBoxes = checkBoxState.checkBoxes
                    // The list is emptied and refilled so that it holds one box per option, in the
                    // order of question.options.
                    checkBoxes.clear()
                    verticalView.removeAllViews()
                    for (i in question.options.indices) {
                        val item = ItemFormCheckboxBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        )
                        val checkBox = item.itemFormCheckbox
                        val container = item.root
                        checkBox.apply {
                            text = question.options[i].text
                            buttonTintList =
                                ColorStateList.valueOf(checkBoxState.questionId)
                            // A box starts checked when any saved response has the same idOption
                            // as its option; with saved responses for ids 4 and 7, only the
                            // options with those ids are checked.
                            if (checkBoxState.responses != null) {
                                for (response in checkBoxState.responses!!) {
                                    if (response.idOption == question.options[i].idOption) {
                                        isChecked = true
                                    }
                                }
                            }
                            // The listener is attached after isChecked is set, so restoring a
                            // saved answer does not reach CheckBoxChangeListener.
                            setOnCheckedChangeListener(
                                CheckBoxChangeListener(checkBoxState, context)
                            )
                        }
                        checkBoxes.add(checkBox)

                        // Add a separator before the checkbox
                        val separator =
                            View.inflate(rootLayout.context, R.layout.item_separator, null)
                        verticalView.addView(separator, layoutParams)

                        // Add the checkbox item
                        verticalView.addView(container)
                    }

                    if (question.result != null) {
                        checkBoxState.responses =
                            question.result
                    }
                }
            }

            FormTypeEnum.CHECK_TEXT_COMPONENT.type -> {
                // Same shape as the checkbox branch, but each option also carries a comment field
                // that the state tracks.
                val checkBoxState = CheckBoxCommentState(
                    question,
                    holder.completed,
                    holder.primaryColor,
                    holder.secondaryColor
                )
                with(holder.binding) {
                    val verticalView: LinearLayout = listView as LinearLayout
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        rootLayout.context.resources
                            .getDimension(R.dimen.splace_components).toInt()
                    )

                    val title: AppCompatTextView = titleView as AppCompatTextView
                    title.text = question.title

                    // Saved responses go into the state before the loop so each option can restore
                    // both its check and its comment.
                    if (question.result != null) {
                        checkBoxState.responses =
                            question.result!!
                    }
                    val containers = checkBoxState.views
                    // views is emptied and refilled with one container per option, in option
                    // order, matching the index i handed to each QuestionnaireCheckListener.
                    containers.clear()
                    verticalView.removeAllViews()
                    for (i in question.options.indices) {

                        val option: FormOptions = question.options[i]
                        val item = ItemFormCheckboxWithTextBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        )
                        val checkbox = item.itemFormCheckbox
                        val edittext = item.itemFormEditText
                        val container = item.root
                        checkbox.apply {
                            text = option.text
                            buttonTintList =
                                ColorStateList.valueOf(checkBoxState.questionId)
                            if (checkBoxState.responses != null) {
                                for (response in checkBoxState.responses!!) {
                                    if (response.idOption == option.idOption) {
                                        isChecked = true
                                        // A matched option gets its text field enabled, a white
                                        // box background and the saved comment; unmatched options
                                        // keep the field as the layout inflates it.
                                        edittext.isEnabled = true
                                        item.itemTextInputLayout.setBoxBackgroundColor(
                                            ContextCompat.getColor(
                                                container.context,
                                                R.color.white
                                            )
                                        )
                                        edittext.setText(response.comment?.text)
                                    }
                                }
                            }
                        }
                        // The watcher is added after the saved comment is set, so the restored
                        // text is not reported as a new edit.
                        edittext.apply {
                            addTextChangedListener(
                                OptionCommentWatcher(checkBoxState, context)
                            )
                        }
                        // The check listener gets the item binding, the option index and the text
                        // field, so it can reach that option's comment field when the box is
                        // toggled.
                        checkbox.apply {
                            setOnCheckedChangeListener(
                                QuestionnaireCheckListener(
                                    item,
                                    checkBoxState,
                                    i,
                                    edittext,
                                    context
                                )
                            )
                        }
                        containers.add(container)

                        // Add a separator before the item
                        val separator =
                            View.inflate(rootLayout.context, R.layout.item_separator, null)
                        verticalView.addView(separator, layoutParams)

                        // Add the checkbox with its text field
                        verticalView.addView(container)
                    }
                }
            }

            FormTypeEnum.TEXT_COMPONENT.type -> {
                // A plain text question gets a single text field and no separators.
                val singleCommentState = QuestionState(question, holder.completed)
                with(holder.binding) {
                    val verticalView: LinearLayout = listView as LinearLayout
                    verticalView.removeAllViews()

                    val title: AppCompatTextView = titleView as AppCompatTextView
                    title.text = question.title

                    val item = ItemFormEdittextBinding.inflate(
                        LayoutInflater.from(context),
                        null,
                        false
                    )

                    val textbox = item.itemFormEditText
                    val container = item.root
                    // A completed form shows the comment of the first saved result, or an empty
                    // string when the result, its first entry or its comment is missing. An open
                    // form shows the first option's text as a hint instead, so it needs at least
                    // one option.
                    if (holder.completed) {
                        textbox.setText(question.result?.getOrNull(0)?.comment?.text ?: "")
                    } else {
                        textbox.hint = question.options[0].text
                    }
                    textbox.apply {
                        // The watcher is attached after setText, so the initial text is not sent
                        // to the state.
                        addTextChangedListener(SingleCommentWatcher(context, singleCommentState, textbox))
                    }
                    verticalView.addView(container)
                }
            }

            // Unsupported question type
            else -> View(context)
        }
    }

    /**
     * The cast requires the parent to be a RecyclerView, which it is when RecyclerView itself asks
     * for a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormQuestionViewHolder {
        val binding = DynamicFormItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        // The holder carries the completed flag and both colors, so onBindViewHolder can build
        // each state object from the holder alone.
        return FormQuestionViewHolder(binding, completed, primaryColor, secondaryColor)
    }

}
