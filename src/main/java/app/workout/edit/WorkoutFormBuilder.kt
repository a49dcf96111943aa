/*
 * Builds the result of the workout form when called. It reads three text states, trims each and
 * pairs it with a type, then hands everything with the captured name and position to onCreated as
 * one BraroViaResult. Each type is set only when its source text is non-blank and otherwise falls
 * back to getType(0). Name and position pass through untouched.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlin.jvm.internal.Lambda

class WorkoutFormBuilder(
    private val name: String?,
    private val position: Int,
    private val onCreated: (BraroViaResult) -> Unit,
    private val nameState: MutableState<String?>,
    private val noteState: MutableState<String?>,
    private val volumeTextState: MutableState<String?>,
    private val volumeState: MutableState<WorkoutVolumenType?>,
    private val intensityState: MutableState<WorkoutIntensityType?>,
    private val effortState: MutableState<WorkoutEffortType?>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val nameValue = nameState.value
        // The text read from nameState is trimmed and sent as the volume value, and noteState's
        // text likewise becomes the intensity value; null text stays null.
        val volumeValue = nameValue?.let { it.trim().toString() }
        val noteValue = noteState.value
        val intensityValue = noteValue?.let { it.trim().toString() }
        val effortInput = volumeTextState.value
        val effortValue = effortInput?.let { it.trim().toString() }

        // For example "  12 " with no chosen volume type yields value "12" and getType(0), while "
        // " yields an empty value and a null type.
        val volumeType: WorkoutVolumenType? = if (nameValue == null || nameValue.isBlank()) {
            null
        } else {
            volumeState.value ?: WorkoutVolumenType.Companion.getType(0)
        }
        // Same rule for the second text: a blank note means no intensity type, even if one was
        // selected.
        val intensityType: WorkoutIntensityType? = if (noteValue == null || noteValue.isBlank()) {
            null
        } else {
            intensityState.value ?: WorkoutIntensityType.Companion.getType(0)
        }
        var effortType: WorkoutEffortType? = null
        // Blank or null effort text leaves effortType null; otherwise the selected effort type is
        // used, or getType(0) if none is set.
        if (effortInput != null && effortInput.isNotBlank()) {
            effortType = WorkoutEditorScreens.getEffortValue(effortState) ?: WorkoutEffortType.Companion.getType(0)
        }
        // onCreated receives the trimmed values, so leading and trailing spaces never reach it.
        onCreated(
            BraroViaResult(name, position, volumeValue, volumeType, intensityValue, intensityType, effortValue, effortType)
        )
    }
}
