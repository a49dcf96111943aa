/*
 * Handles a choice in the intensity picker. Unlike the effort handler, it writes the chosen type
 * unconditionally, then passes that type's picker config and the typed text to
 * UrlBuilder.validateInput. It also passes an IntensityChangeHandler built from the shared states
 * and the original intensity and text.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import app.common.UrlBuilder
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import kotlin.jvm.internal.Lambda

class IntensitySelected(
    private val intensityState: MutableState<WorkoutIntensityType?>,
    private val repsState: MutableState<Boolean>,
    private val rirState: MutableState<Boolean>,
    private val valueState: MutableState<String?>,
    private val flagState: MutableState<Boolean>,
    private val intensity: WorkoutIntensityType,
    private val text: String?,
) : Lambda<Unit>(2), Function2<WorkoutIntensityType, String?, Unit> {
    override fun invoke(type: WorkoutIntensityType, s: String?) {
        intensityState.value = type
        val config = WorkoutEditorScreens.intensityPickerConfig(type)
        UrlBuilder.validateInput(
            config,
            s,
            IntensityChangeHandler(repsState, rirState, valueState, intensityState, flagState, intensity, text)
        )
    }
}
