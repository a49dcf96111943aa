/*
 * Turns a fetched poll into a fresh state with one item per question, in question order, with
 * nothing answered.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.PollDataItem

object CustomPollInitDataMapper {
    fun map(
        item: PollDataItem
    ): CustomPollState = CustomPollState(
        customPoll = item.questions.map { question ->
            CustomPollItem(question = question, answerSelected = null, observation = null)
        }
    )
}
