/*
 * Holds workout preview arguments; @Parcelize generates the Parcelable code so the data can travel
 * in a Bundle.
 */
package app.workout.ui3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviewSelfAssignedWorkoutData(
    val workoutTemplateId: String,
    val workoutIsFavorite: Boolean = false,
    val programTemplateId: String? = null,
    val isMyWorkout: Boolean,
) : Parcelable
