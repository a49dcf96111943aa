package app.rewards2

import androidx.compose.ui.platform.k2_2
import app.rewards.viewmodels.RewardsTutorialViewModel
import app.rewards.viewmodels.rewardsTutorialCheckCoroutine
import kotlinx.coroutines.launch

class TutorialCheckAction(
    private val state: RewardsTutorialViewModel,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When the tutorial is already marked done, the result is reported as false at once and no
        // coroutine is started.
        if (state.settingsRepository.get().isTutorialDone)
            onResult(false)
        else
            k2_2.O(state).launch {
                // Otherwise the check runs as a coroutine in the scope that k2_2.O gives for this
                // view model.
                rewardsTutorialCheckCoroutine(
                    onResult, state
                )
            }
    }
}
