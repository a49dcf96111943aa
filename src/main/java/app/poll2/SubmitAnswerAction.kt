/*
 * Turns the current UI state into a poll answer and passes it to onAnswer when called as a
 * no-argument callback. The answer holds the poll id, the selected staff id, and one entry for the
 * first question, carrying the feedback text and the id of the answer whose icon equals the
 * selected star. Any exception is logged and shown as a short generic error toast.
 */
package app.poll2

import app.diary.viewmodel.PollExperienceRewardsUiState
import com.Zaltalin.TgApp.Timber

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import kotlin.jvm.internal.Ref

class SubmitAnswerAction(
    private val onAnswer: (ParamsAnswerPoll) -> Unit,
    private val item: PollDataItem,
    private val contextProvider: Ref.ObjectRef<Context>,
    private val uiState: State<PollExperienceRewardsUiState>
) : () -> Unit {
    override fun invoke() {
        try {
            val paramsAnswer = ParamsAnswerPoll(
                idPoll = item.idPoll,
                idStaffSelected = uiState.value.staffSelected,
                questionAndAnswer = arrayListOf(
                    QuestionAndAnswer(
                        answer = uiState.value.feedbackText,
                        // The answer whose icon matches the selected star
                        idAnswer = item.questions[0].answers.first {
                            // first throws NoSuchElementException when no answer icon matches
                            // starSelected, and questions[0] throws when the list is empty. Both
                            // cases end in the catch below.
                            it.icon.let { icon ->
                                icon == uiState.value.starSelected
                            }
                        }.idAnswer,
                        idQuestion = item.questions[0].idQuestion
                    )
                )
            )
            onAnswer(paramsAnswer)
        } catch (e: Exception) {
            // The toast uses the Context currently held in contextProvider.element when the error
            // happens.
            Toast.makeText(
                contextProvider.element,
                R.string.txt_generic_error_message,
                Toast.LENGTH_SHORT
            )
                .show()
            Timber.logException(e)
        }
    }
}
