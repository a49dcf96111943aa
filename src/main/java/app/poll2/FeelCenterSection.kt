/*
 * Renders a star-rating question as one lazy-list item, with a centered question heading above a
 * StarRating bound to shared poll state. Each invoke reads starSelected from the state it was
 * given and sends star clicks back through the view model's setStarSelected. The rating shown
 * therefore changes only once the view model writes the new value back into that state.
 */
package app.poll2

import androidx.compose.ui.graphics.Color
import app.diary.viewmodel.PollExperienceRewardsUiState
import app.diary.viewmodel.PollRewardsViewModel
import app.ui.questionTextStyle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.starrating.StarRating
import com.proyecto.sportclub.custom.R

class FeelCenterSection(
    private val tint: Long,
    private val viewModel: PollRewardsViewModel,
    private val uiState: State<PollExperienceRewardsUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(Modifier.padding(start = 56.dp, top = 32.dp, end = 56.dp, bottom = 24.dp)) {
            Text(
                text = stringResource(id = R.string.txt_your_feel_center),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = questionTextStyle()
            )
            // Color(tint) reads the Long as a packed ARGB value. For example, 0xFF0000FF gives
            // opaque blue.
            StarRating(
                rating = uiState.value.starSelected,
                color = Color(tint),
                onClickStars = viewModel::setStarSelected
            )
        }
    }
}
