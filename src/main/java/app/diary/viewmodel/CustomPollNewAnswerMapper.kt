/*
 * Rebuilds the whole list, replacing answer and observation on every item whose idQuestion equals
 * the given question's, and copying the rest unchanged.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question

object CustomPollNewAnswerMapper {
    fun map(
        viewModel: CustomPollControlViewModel,
        question: Question,
        answer: Answer?,
        observation: String?
    ): CustomPollState = CustomPollState(
        customPoll = viewModel.customPoll.customPoll.map { customPollItem ->
            CustomPollItem(
                question = customPollItem.question,
                answerSelected = if (customPollItem.question.idQuestion == question.idQuestion) {
                    // Both fields are overwritten together, so passing a null answer or
                    // observation clears the stored value; if no item matches, the result equals
                    // the old list.
                    answer
                } else {
                    customPollItem.answerSelected
                },
                observation = if (customPollItem.question.idQuestion == question.idQuestion) {
                    observation
                } else {
                    customPollItem.observation
                }
            )
        }
    )
}
