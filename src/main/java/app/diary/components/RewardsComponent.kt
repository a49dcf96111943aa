/*
 * Shows the rewards content in the diary: bind puts DiaryComposables.chatContent into the given
 * ComposeView, and reset does nothing.
 */
package app.diary.components

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.rewards.viewmodels.RewardsHomeViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.ui.MainDiaryFragment
import diary.DiaryComponent

class RewardsComponent(
    private val lifecycle: LifecycleOwner,
    navController: NavController,
    settingsRepository: SettingsRepository,
    viewModel: RewardsHomeViewModel
) : DiaryComponent {
    override fun <T> bind(bindingData: T) {

        try {
            // Any exception here goes to the catch, including a failed cast when the binding is
            // not a ComposeView. The catch then needs the lifecycle owner to be a
            // MainDiaryFragment, or it throws a ClassCastException itself.
            val binding = bindingData as ComposeView
            binding.setContent(DiaryComposables.chatContent)
        } catch (ex: Exception) {
            // Drop the rewards component when its view can't be bound
            (lifecycle as MainDiaryFragment).removeController(DiaryComponentEnum.REWARDS)
        }
    }

    override fun reset() {
        // nothing to do
    }

    override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.REWARDS
}
