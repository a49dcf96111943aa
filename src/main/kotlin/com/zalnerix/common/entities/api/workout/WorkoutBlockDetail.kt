package com.zalnerix.common.entities.api.workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One item of a workout as the backend sends and takes it: a block title, a super-series (its
 * exercises in details) or an exercise with its series. Blocks name themselves through
 * idWorkoutBlock/blockType, the other items through idBlock or idWorkoutDetail and
 * idWorkoutItemType.
 */
@Parcelize
data class WorkoutBlockDetail(
    val name: String = "",
    val idBlock: String? = null,
    val idWorkoutBlock: String? = null,
    val idWorkoutDetail: String? = null,
    val idWorkoutItemType: Int? = null,
    val blockType: Int? = null,
    val order: Int = -1,
    val restTime: Int = 0,
    val numberOfSeries: Int = 0,
    val details: List<WorkoutBlockDetail>? = null,
    val idExercise: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val imageThumbnail: String? = null,
    val video: String? = null,
    val videoEmbedded: String? = null,
    val idMuscleGroup: Int = 0,
    val muscleGroup: String? = null,
    val muscleGroupSet: String? = null,
    val typeWorkout: Int? = null,
    val observationStaff: String? = null,
    val observationMember: String? = null,
    val idStateExercise: Int? = null,
    val idCancellationReason: Int? = null,
    val idWorkoutPlatform: Int? = null,
    val series: List<Series>? = null,
) : Parcelable
