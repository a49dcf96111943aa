package com.zalnerix.common.entities.api.training.addreplace

/** The centre's activities and sports that a member may add to a session or log. */
data class GetActivitiesAndSportsCenter(
    val activities: ArrayList<Activity>,
    val sports: ArrayList<Sport>
)

/** An exercise of the bank found by an objective filter. */
@kotlinx.parcelize.Parcelize
data class ExercisesObjectiveFilterItem(
    val id: Int,
    val title: String,
    val idGroupMuscle: Int,
    val groupMuscle: String,
    val image: com.zalnerix.common.entities.api.Image = com.zalnerix.common.entities.api.Image(""),
    val imageSecondary: com.zalnerix.common.entities.api.Image? = null
) : android.os.Parcelable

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
