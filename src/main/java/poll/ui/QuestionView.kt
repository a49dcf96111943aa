/*
 * Renders one poll question as a card: the question text, a divider, then one input field per
 * answer. The caller holds the selection: the field whose answer equals the given answer is shown
 * as selected. Each edit passes its answer and text to onResult, so the caller must feed a new
 * answer back to move the selection.
 */
package poll.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Divider
import app.ui.TitledInputField
import app.ui.questionTextStyle
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question

@Composable
fun QuestionContent(
    modifier: Modifier = Modifier,
    question: Question,
    color: Long,
    answer: Answer?,
    onResult: (Answer, String) -> Unit
) {
    PaddedContent(modifier = modifier) {
        Column {
            Text(
                text = question.question,
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
                style = questionTextStyle()
            )
            Divider(
                modifier = Modifier.fillMaxWidth()
            )
            // A null answer selects no field. With equal answers in the list, all of them show as
            // selected.
            question.answers.forEach { item ->
                TitledInputField(
                    selected = answer == item,
                    title = item.answer,
                    color = color,
                    type = item.type,
                    onValueChange = { textAnswer -> onResult.invoke(item, textAnswer) }
                )
            }
        }
    }
}
