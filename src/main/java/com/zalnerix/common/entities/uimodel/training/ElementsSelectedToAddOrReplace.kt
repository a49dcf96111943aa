/*
 * Holds what has been picked so far: exercises, sports and activities, each in its own list that
 * starts empty.
 */
package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/**
 * exercisesSelected is a val, so its list can only be changed in place, while the sports and
 * activities lists can also be replaced whole.
 */
data class ElementsSelectedToAddOrReplace(
    val exercisesSelected: ArrayList<ExercisesObjectiveFilterItem> = arrayListOf(),
    var sportsSelected: ArrayList<Sport> = arrayListOf(),
    var activitiesSelected: ArrayList<Activity> = arrayListOf()
)
