/*
 * Converts UI workout models into API objects: a series becomes a Series, and a workout becomes a
 * WorkoutDataDto whose blocks come from each item's toWorkoutBlockDetail, in list order.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.zalnerix.common.entities.api.workout.Series
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

fun WorkoutSeries.toSeriesDto() : Series = Series(
    idWorkoutExercise =idWorkoutExercise ,
    numberSerie =numberSerie,
    volumeValue =volumenValue,
    volumeType =volumenType?.idWorkoutVolumenType ,
    intensityValue =intensityValue,
    intensityType =intensityType?.idWorkoutIntensityType,
    effortValue =effortValue,
    effortType =effortType?.idWorkoutEffortType,
)

fun WorkoutUiData.toWorkoutData() = WorkoutDataDto(
    urlImage =urlImage ,
    name =name ,
    description =description,
    userFavorite =isFavorite,
    workoutBlockDetails = details.map { it.toWorkoutBlockDetail() }
)
