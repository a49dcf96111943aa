/*
 * Drives the assistant card of the diary. bind takes the view binding and fills the header texts.
 * reset shows the content, hides the completed card, attaches assistantObserver to the assistant
 * progress data and starts a LegacyAssistantDataRequest in a coroutine. bind must run before
 * reset, because reset reads the lateinit binding.
 */
package app.diary.components

import android.view.View
import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentYourAssistantBinding
import app.callbacks2.CallbackDispatcher2
import app.diary.legacy.LegacyAssistantDataRequest
import app.diary.legacy.LegacyYourAssistantViewModel
import diary.DiaryComponent
import kotlinx.coroutines.launch

class AssistantComponent(
    private val lifecycle: LifecycleOwner,
    private val navController: NavController,
    private val yourAssistantViewModel: LegacyYourAssistantViewModel
) : DiaryComponent {

    private val assistantObserver = CallbackDispatcher2(10, this)
    private lateinit var binding: ComponentYourAssistantBinding

    override fun <T> bind(bindingData: T) {
        binding = bindingData as ComponentYourAssistantBinding
        binding.header.completedText.text =
            binding.root.context.getString(R.string.txt_you_completed)
        binding.header.finishedText.text = binding.root.context.getString(R.string.txt_you_have_finished)
    }

    override fun reset() {
        binding.layoutContent.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the completed card's space in the layout while it is
        // hidden.
        binding.header.completedCard.visibility = View.INVISIBLE
        binding.pollFace.visibility = View.VISIBLE
        // LiveData ignores a repeat observe call with the same observer and owner, so calling
        // reset again does not add a second registration.
        yourAssistantViewModel.assistantProgressLiveData.observe(lifecycle, assistantObserver)
        k2_2.O(yourAssistantViewModel).launch {
            LegacyAssistantDataRequest(yourAssistantViewModel)
        }
    }

    override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.ASSISTANT

}
