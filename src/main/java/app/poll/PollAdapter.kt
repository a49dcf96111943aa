/*
 * Shows a poll as a list: a header row at position 0, one row per question, then a footer toggle
 * row. Question rows are rebuilt on each bind by inflating one radio row, plus a separator, per
 * answer. When answerReceiver gets a broadcast, it fills answers and updates allAnswered. It then
 * tells pollCallback, which onCreateViewHolder sets to the footer holder, so the footer reflects
 * whether every question is answered.
 */
package app.poll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DynamicFormItemBinding
import app.databinding2.LinearRootBinding
import app.databinding2.SearchTrainingBinding
import app.diary.components.AnswerClickListener
import app.diary.components.PollAnswerWatcher
import app.diary.components.PollQuestionHolder
import app.diary.nav.ActionCallback
import app.diary.nav.BooleanCallback
import app.diary.nav.CustomPollActionListener
import app.ui.binding4.FooterCustomPollBinding
import app.ui.binding4.RadioFieldBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData
import java.util.concurrent.atomic.AtomicBoolean

class PollAdapter(
    val pollData: ResultPollData,
    actionListener: CustomPollActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids used by getItemViewType and onCreateViewHolder.
     */
    private val toggle = 1
    private val polls = 0
    private val header = 2
    private val actionListener: ActionCallback = actionListener
    /**
     * Both -1 values are passed as the footer's textColor and background and as each question
     * row's textColor.
     */
    private val defaultSelection = -1
    private val selectedAnswer = -1

    /**
     * Stays null until the footer holder is created. If the footer is recreated, the newest holder
     * replaces the old one.
     */
    var pollCallback: BooleanCallback? = null
    /**
     * Shared with PollAnswerReceiver, which writes it. The footer reads it when bound.
     */
    val allAnswered = AtomicBoolean(false)

    /**
     * Keyed by question id, so a later answer to the same question overwrites the earlier one.
     */
    val answers = hashMapOf<String, QuestionAndAnswer?>()
    val answerReceiver = PollAnswerReceiver(this)

    /**
     * The extra two rows are the header and footer. For example, 3 questions give 5 items: 0 is
     * the header, 1 to 3 are questions and 4 is the footer.
     */
    override fun getItemCount(): Int {
        return pollData.pollDataItem.questions.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> header
            (pollData.pollDataItem.questions.size + 1) -> toggle
            else -> {
                polls
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LayoutViewHolder -> holder.bind(pollData, actionListener)

            is ToggleViewHolder -> holder.bind(allAnswered.get(), actionListener)

            is PollQuestionViewHolder -> {
                // Subtracting one skips the header, so position 1 maps to question index 0.
                val question = pollData.pollDataItem.questions[position - 1] as Question
                val viewModel = PollQuestionHolder(question)
                val binding = holder.binding
                val inflater = LayoutInflater.from(binding.rootLayout.context)
                val dynamicForm: ViewGroup = binding.layoutDynamicForm
                // A recycled holder still holds the rows of the question it showed before, so they
                // are cleared before rebuilding.
                dynamicForm.removeAllViews()
                // Separator rows fill the width and take their height from a dimension resource.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    binding.rootLayout.context.resources.getDimension(R.dimen.splace_components).toInt()
                )
                binding.questionText.text = question.question
                for (index in 0 until question.answers.size) {
                    val radioBinding = RadioFieldBinding.inflate(inflater, null, false)
                    radioBinding.textColor = holder.textColor
                    // Answers of type 1 also take free text
                    if (question.answers[index].type == 1) {
                        radioBinding.layoutOtherAnswer.visibility = View.VISIBLE
                    }
                    // Every answer row gets a text watcher, even when its free-text field stays
                    // hidden.
                    radioBinding.editOtherAnswer.addTextChangedListener(PollAnswerWatcher(viewModel, binding))
                    val button = radioBinding.radioButton
                    button.text = question.answers[index].answer
                    // The listener gets the answer's index, so clicks are tied to the position in
                    // question.answers.
                    button.setOnClickListener(AnswerClickListener(viewModel, index, radioBinding, binding))
                    button.setOnCheckedChangeListener(null)
                    // A separator is added before each answer row, so N answers give N separator
                    // and row pairs, starting with a separator.
                    dynamicForm.addView(
                        LinearRootBinding.bind(inflater.inflate(R.layout.item_separator, null, false)).root,
                        params
                    )
                    val view = radioBinding.root
                    // The row is also kept in the PollQuestionHolder's answerViews list.
                    viewModel.answerViews.add(view)
                    dynamicForm.addView(view)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            header -> {
                LayoutViewHolder(
                    SearchTrainingBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.header_custom_poll,
                            parent,
                            false
                        )
                    )
                )
            }

            toggle -> {
                ToggleViewHolder(
                    FooterCustomPollBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        textColor = defaultSelection
                        background = selectedAnswer
                    }).apply {
                    // Records this footer holder as the callback that PollAnswerReceiver notifies.
                    pollCallback = (this)
                }
            }
            else -> {
                PollQuestionViewHolder(
                    DynamicFormItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                    defaultSelection
                )
            }
        }
    }
}
