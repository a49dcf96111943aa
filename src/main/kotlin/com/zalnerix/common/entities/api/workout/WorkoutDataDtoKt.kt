/*
 * Maps a workout from its backend form to the list models the workout screens use. toWorkoutUiData
 * sorts the items by order and passes each through toWorkoutItem, which picks a block title, a
 * super-series or an exercise by the item type. A super-series sorts and maps its own exercises
 * with toWorkoutExerciseItem, and every exercise's series go through toWorkoutSeries. Numeric ids
 * become enum values through each enum's getType lookup.
 */
package com.zalnerix.common.entities.api.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * sortedBy is stable, so two items with the same order keep the order they arrived in.
 */
fun WorkoutDataDto.toWorkoutUiData() = WorkoutUiData(
    name = name,
    description = description,
    urlImage = urlImage,
    urlThumbnailImage = urlThumbnailImage,
    isFavorite = userFavorite,
    details = ArrayList(workoutBlockDetails.sortedBy { it.order }.map { it.toWorkoutItem() }),
)

/**
 * Blocks carry a blockType, the rest an idWorkoutItemType.
 */
fun WorkoutBlockDetail.toWorkoutItem(): WorkoutItem =
    when (WorkoutItemType.getType(idWorkoutItemType ?: blockType)) {
        // idWorkoutItemType wins over blockType when both are set. With neither, getType(null)
        // gives EXERCISE, so the entry maps as an exercise. A block takes idWorkoutBlock as its
        // id, else idBlock.
        WorkoutItemType.BLOCK -> WorkoutBlockItem(name = name, id = idWorkoutBlock ?: idBlock, order = order, title = name)
        // A super-series takes idBlock as its id, else idWorkoutDetail. A null details list gives
        // an empty exercise list, and the nested exercises are sorted by order like the top level.
        WorkoutItemType.SUPERSERIES -> WorkoutSuperSerieItem(
            name = name,
            id = idBlock ?: idWorkoutDetail,
            order = order,
            restTime = restTime,
            numberOfSeries = numberOfSeries,
            exercises = ArrayList(details.orEmpty().sortedBy { it.order }.map { it.toWorkoutExerciseItem() }),
        )
        else -> toWorkoutExerciseItem()
    }

/**
 * When a title is set it is used for both name and title. A missing idExercise becomes -1. A null
 * cancellation id stays null instead of being looked up, while a null platform id becomes
 * N0T_INTEGRATION through WorkoutPlatformType.getType. Both id and idWorkoutDetail receive
 * idWorkoutDetail.
 */
fun WorkoutBlockDetail.toWorkoutExerciseItem() = WorkoutExerciseItem(
    name = title ?: name,
    id = idWorkoutDetail,
    type = WorkoutItemType.getType(idWorkoutItemType),
    order = order,
    title = title ?: name,
    description = description,
    image = image,
    imageThumbnail = imageThumbnail,
    video = video,
    videoEmbedded = videoEmbedded,
    restTime = restTime,
    idMuscleGroup = idMuscleGroup,
    muscleGroup = muscleGroup,
    muscleGroupSet = muscleGroupSet,
    idExercise = idExercise ?: -1,
    typeWorkout = typeWorkout,
    observationStaff = observationStaff,
    observationMember = observationMember,
    state = StateExercise.getType(idStateExercise),
    cancellationReasonExercise = idCancellationReason?.let { CancellationReasonWorkout.getType(it) },
    series = ArrayList(series.orEmpty().map { it.toWorkoutSeries() }),
    idWorkoutPlatform = WorkoutPlatformType.getType(idWorkoutPlatform),
    idWorkoutDetail = idWorkoutDetail,
)

/**
 * order is not passed, so WorkoutSeries's default makes it equal to numberSerie. Each unit stays
 * null when its id is null instead of taking a getType fallback. For intensity, a missing id gives
 * null while an unknown id such as 9 gives OTHER.
 */
fun Series.toWorkoutSeries() = WorkoutSeries(
    idWorkoutExercise = idWorkoutExercise,
    numberSerie = numberSerie,
    volumenValue = volumeValue,
    volumenType = volumeType?.let { WorkoutVolumenType.getType(it) },
    intensityValue = intensityValue,
    intensityType = intensityType?.let { WorkoutIntensityType.getType(it) },
    effortValue = effortValue,
    effortType = effortType?.let { WorkoutEffortType.getType(it) },
)
