/*
 * Drives the training plan card. bind stores the binding and sets the detail title. reset restores
 * the card's visibility, subscribes trainingPlanObserver to the view model state and launches
 * TrainingPlanLoadCoroutine. bind must come first, since reset reads the lateinit binding.
 */
package app.diary.components

import android.view.View
import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentTrainingPlanBinding
import app.callbacks2.CallbackDispatcher
import app.diary.legacy.TrainingPlanLoadCoroutine
import app.diary.legacy.TrainingPlanViewModel
import diary.DiaryComponent
import kotlinx.coroutines.launch

class TrainingPlanComponent(
    private val lifecycle: LifecycleOwner,
    private val navController: NavController,
    private val trainingPlanViewModel: TrainingPlanViewModel
) : DiaryComponent {

    private val trainingPlanObserver = CallbackDispatcher(13, this)
    private lateinit var binding: ComponentTrainingPlanBinding

    override fun <T> bind(bindingData: T) {
        binding = bindingData as ComponentTrainingPlanBinding
        binding.pollDetail.title.text =
            binding.root.context.getString(R.string.txt_completed)
    }

    override fun reset() {
        binding.layoutContent.visibility = View.VISIBLE
        // INVISIBLE hides the detail card but keeps its space, whereas the poll face is GONE and
        // takes up none.
        binding.pollDetail.cardView.visibility = View.INVISIBLE
        binding.pollFace.card.visibility = View.GONE
        // When there is no state value yet, a load starts before the observer is attached.
        if (trainingPlanViewModel.state.value == null) {
            k2_2.O(trainingPlanViewModel).launch {
                TrainingPlanLoadCoroutine(trainingPlanViewModel)
            }
        }
        trainingPlanViewModel.state.observe(lifecycle, trainingPlanObserver)
        // This load runs on every reset, whether or not a state already existed.
        k2_2.O(trainingPlanViewModel).launch {
            TrainingPlanLoadCoroutine(trainingPlanViewModel)
        }
    }

    override fun getComponentType(): DiaryComponentEnum {
        return DiaryComponentEnum.TRAINING
    }
}
