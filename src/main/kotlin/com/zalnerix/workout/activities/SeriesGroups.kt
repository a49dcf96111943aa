package com.zalnerix.workout.activities

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail

/** The workout's other exercises that the clone-loads screen offers beside the chosen one. */
typealias SeriesGroups = List<WorkoutBlockDetail>
