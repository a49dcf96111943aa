/*
 * Converts the current poll list into the submit payload for pollId, with one entry per item in
 * list order.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

object CustomPollSubmitMapper {
    fun map(
        viewModel: CustomPollControlViewModel
    ): ParamsAnswerPoll = ParamsAnswerPoll(
        idPoll = viewModel.pollId,
        questionAndAnswer = ArrayList(viewModel.customPoll.customPoll.map { questionAnswerItem ->
            QuestionAndAnswer(
                idAnswer = questionAnswerItem.answerSelected?.idAnswer ?: "-1",
                answer = questionAnswerItem.observation ?: "",
                idQuestion = questionAnswerItem.question.idQuestion
            )
        })
    )
}
