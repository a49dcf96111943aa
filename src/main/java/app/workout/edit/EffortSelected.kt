/*
 * Handles a choice in the effort picker. It stores the chosen type in the shared effort state,
 * looks up that type's picker config and passes it, with the typed text, to
 * UrlBuilder.validateInput. It also passes an EffortValidator built from the same states plus the
 * original type and text.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import app.common.UrlBuilder
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import kotlin.jvm.internal.Lambda

class EffortSelected(
    private val effortState: MutableState<WorkoutEffortType?>,
    private val validState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val textState: MutableState<String?>,
    private val submitEnabled: MutableState<Boolean>,
    private val effortType: WorkoutEffortType?,
    private val text: String?,
) : Lambda<Unit>(2), Function2<WorkoutEffortType, String?, Unit> {
    override fun invoke(type: WorkoutEffortType, s: String?) {
        // Writes only when the type differs, so choosing the current type leaves the state
        // untouched.
        if (WorkoutEditorScreens.getEffortValue(effortState) != type) {
            effortState.value = type
        }
        val config = WorkoutEditorScreens.effortPickerConfig(type)
        UrlBuilder.validateInput(
            config,
            s,
            EffortValidator(validState, flagState, textState, effortState, submitEnabled, effortType, text)
        )
    }
}
