/*
 * Disposal callback that, when its effect leaves composition, empties the staff search text and
 * then calls submitExperience on the view model.
 */
package app.poll2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.diary.viewmodel.PollRewardsViewModel

class ClearAnswerEffect(
    private val viewModel: PollRewardsViewModel,
    private val staffSearchText: MutableState<String>
) : DisposableEffectResult {
    override fun dispose() {
        staffSearchText.value = ""
        viewModel.submitExperience()
    }
}
