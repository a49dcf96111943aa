/*
 * Reacts to each edit of the effort text, given as a flag and the text. It decides whether
 * validState, which acts as an error flag, is set, stores the text and may default the effort
 * type. It then recomputes whether submitting is allowed.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import kotlin.jvm.internal.Lambda

class EffortTextChange(
    private val initialValue: String?,
    private val effortType: WorkoutEffortType?,
    private val validState: MutableState<Boolean>,
    private val textState: MutableState<String?>,
    private val effortState: MutableState<WorkoutEffortType?>,
    private val submitEnabled: MutableState<Boolean>,
) : Lambda<Unit>(1), Function1<Pair<Boolean, String?>, Unit> {
    override fun invoke(pair: Pair<Boolean, String?>) {
        val flag = pair.first
        val text = pair.second
        // Null or blank text takes the incoming flag as is and, if no effort type is set yet,
        // fills in REPS_IN_RESERVE.
        if (text == null || text.isBlank()) {
            WorkoutEditorScreens.setFlagValue(validState, flag)
            textState.value = text
            val type = WorkoutEditorScreens.getEffortValue(effortState)
            effortState.value = type ?: WorkoutEffortType.REPS_IN_RESERVE
        } else {
            try {
                // Only a rate-of-perceived-effort value is range-checked; for any other type toInt
                // is never called, so the catch below cannot be reached from that branch.
                if (WorkoutEditorScreens.getEffortValue(effortState) == WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT) {
                    // For example "11" sets the error flag regardless of the incoming flag, while
                    // "8" keeps the incoming flag.
                    if (text.toInt() > 10) {
                        WorkoutEditorScreens.setFlagValue(validState, true)
                        textState.value = text
                        val value = effortState.value
                        effortState.value = value ?: WorkoutEffortType.REPS_IN_RESERVE
                    } else {
                        WorkoutEditorScreens.setFlagValue(validState, flag)
                        textState.value = text
                    }
                } else {
                    WorkoutEditorScreens.setFlagValue(validState, flag)
                    textState.value = text
                }
            } catch (e: Exception) {
                WorkoutEditorScreens.setFlagValue(validState, true)
                textState.value = text
                val type = WorkoutEditorScreens.getEffortValue(effortState)
                effortState.value = type ?: WorkoutEffortType.REPS_IN_RESERVE
            }
        }
        val value = textState.value
        val type = WorkoutEditorScreens.getEffortValue(effortState)
        // Submit is on only when text or type differs from the starting pair and no error is
        // flagged; with start "8" and REPS_IN_RESERVE, typing "9" with a false flag enables it.
        submitEnabled.value = !(initialValue == value && type == effortType) && !validState.value
    }
}
