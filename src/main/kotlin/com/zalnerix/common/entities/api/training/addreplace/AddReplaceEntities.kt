package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcelable
import com.zalnerix.common.entities.api.Image
import kotlinx.parcelize.Parcelize

/** The centre's activities and sports that a member may add to a session or log. */
data class GetActivitiesAndSportsCenter(
    val activities: ArrayList<Activity>,
    val sports: ArrayList<Sport>
)

/**
 * An exercise of the bank found by an objective filter (idTypeObjetive 5, 6 or 7), handed to its
 * detail screen: its image, videos, description and muscle group.
 */
@Parcelize
data class ExercisesObjectiveFilterItem(
    val id: Int,
    val title: String,
    val idGroupMuscle: Int,
    val groupMuscle: String,
    val groupMuscleSet: String? = null,
    val description: String? = null,
    val idTypeObjetive: Int = 0,
    val typeObjective: String? = null,
    val image: Image = Image(""),
    val urlVideo: String? = null,
    val urlVideoCustom: String? = null,
    val imageSecondary: Image? = null
) : Parcelable

/** The exercises that an objective filter finds. */
class ExercisesObjectiveFilterList : ArrayList<ExercisesObjectiveFilterItem>()

/** An activity, sport or exercise added to a session. */
data class AddExercise(
    val idActivity: Int? = null,
    val idSport: Int? = null,
    val idExercise: Int? = null,
    val idWorkoutHeader: Int,
    val numberWeek: Int,
    val numberDay: Int,
    val distance: Int = 0,
    val time: Int = 0,
    val description: String = ""
)

/** The element of a session that another one replaces, and what replaces it. */
data class ExerciseToBeReplace(
    val idEntryViaWorkout: Int,
    val idExerciseToReplace: Int,
    val idActivityToReplace: Int,
    val idSportToReplace: Int,
    val idExerciseType: Int,
    val idNewExerciseType: Int,
    val idMuscularObjectiveWorkout: Int
)

/** A replacement of a session's element. */
data class ReplaceExercise(
    val isNewExercise: Boolean,
    val idExerciseReplace: Int,
    val exerciseToBeReplace: ExerciseToBeReplace,
    val numberReplacements: Int,
    val description: String?
)
