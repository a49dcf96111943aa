/*
 * Gathers the filter settings, the exercise list, the activities and sports, and the current
 * selection into one holder. Its replace methods clear and refill the held lists in place instead
 * of swapping in new objects. Any code that keeps a reference to one of these lists therefore sees
 * the new contents.
 */
package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Sport

/**
 * Default arguments are evaluated on each construction, so holders built without arguments never
 * share a list.
 */
data class ElementsToAddOrReplace(
    val filterExerciseControl: FilterExerciseControl = FilterExerciseControl(),
    val exerciseList: ExercisesObjectiveFilterList = ExercisesObjectiveFilterList(),
    val activitiesAndSports: GetActivitiesAndSportsCenter = GetActivitiesAndSportsCenter(
        arrayListOf(),
        arrayListOf()
    ),
    val elementsSelectedToAddOrReplace: ElementsSelectedToAddOrReplace = ElementsSelectedToAddOrReplace()
) {
    /**
     * Clearing before adding leaves exactly the given activities, and an empty argument leaves
     * none.
     */
    fun replaceActivities(activities: List<Activity>) {
        activitiesAndSports.activities.clear()
        activitiesAndSports.activities.addAll(activities)
    }

    fun replaceSports(sports: List<Sport>) {
        activitiesAndSports.sports.clear()
        activitiesAndSports.sports.addAll(sports)
    }

    /**
     * The parameter shadows the property, so this is needed to reach the held list.
     */
    fun replaceExerciseList(exerciseList: List<ExercisesObjectiveFilterItem>) {
        this.exerciseList.clear()
        this.exerciseList.addAll(exerciseList)
    }
}
