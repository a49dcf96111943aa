/*
 * Renders a free-text feedback question as a lazy-list item: a heading and a form field inside a
 * column with 16 dp side padding. The field shows feedbackText from the shared state and forwards
 * each edit to the view model's setFeedbackText. Typed text therefore appears only after the view
 * model writes it back into that state.
 */
package app.poll2

import app.diary.viewmodel.PollExperienceRewardsUiState
import app.diary.viewmodel.PollRewardsViewModel
import app.ui.FormTextField
import app.ui.questionTextStyle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

class SpecialInCenterSection(
    private val viewModel: PollRewardsViewModel,
    private val uiState: State<PollExperienceRewardsUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(id = R.string.txt_any_special_in_center),
                modifier = Modifier.fillMaxWidth(),
                style = questionTextStyle()
            )
            // singleLine = false lets the field wrap over several lines. The 12 dp top padding
            // separates it from the heading.
            FormTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                value = uiState.value.feedbackText,
                singleLine = false,
                onValueChange = viewModel::setFeedbackText
            )
            // The 24 dp spacer sits inside the padded column and adds space below the field.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
