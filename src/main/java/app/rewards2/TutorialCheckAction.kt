package app.rewards2

import app.rewards.viewmodels.RewardsTutorialViewModel

class TutorialCheckAction(
    private val viewModel: RewardsTutorialViewModel,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When the tutorial is already marked done, the result is reported as false at once and no
        // coroutine is started.
        if (viewModel.settingsRepository.getRewardsSetting().isTutorialDone)
            onResult(false)
        else
            // Otherwise the view model checks the tutorial with the backend in its own scope.
            viewModel.checkTutorial(onResult)
    }
}
