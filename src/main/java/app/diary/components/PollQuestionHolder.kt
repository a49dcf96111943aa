/*
 * Builds the answer to one poll question from its answer views, which itemViews must hold in the
 * same order as question.answers.
 */
package app.diary.components

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

class PollQuestionHolder(
    val question: Question
) {
    val itemViews: ArrayList<View> = ArrayList()

    fun buildAnswer(): QuestionAndAnswer? {
        itemViews.forEachIndexed { index, view ->
            if (view.findViewById<RadioButton>(R.id.rb_diary_item_poll_radio_button).isChecked) {
                return QuestionAndAnswer(
                    answer = when (question.answers[index].type) {
                        1 -> view.findViewById<EditText>(R.id.tv_diary_item_poll_edit_text).text.toString()
                        else -> ""
                    },
                    idAnswer = question.answers[index].idAnswer,
                    idQuestion = question.idQuestion
                )
            }
        }
        return null
    }
}
