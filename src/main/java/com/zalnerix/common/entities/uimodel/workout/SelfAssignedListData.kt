/*
 * Groups workouts, programs and routines into separate lists; routines are keyed by
 * FitnessObjective in a linked map that keeps insertion order.
 */
package com.zalnerix.common.entities.uimodel.workout

/**
 * Clase usada para guardar toda la información de la lista de entrenamientos
 * */
data class SelfAssignedListData(
    val myWorkouts: ArrayList<SelfAssignedWorkout> = arrayListOf(),
    val workouts: ArrayList<SelfAssignedWorkout> = arrayListOf(),
    val programs: ArrayList<SelfAssignedProgram> = arrayListOf(),
    val myPrograms: ArrayList<SelfAssignedProgram> = arrayListOf(),
    val routines: MutableMap<FitnessObjective, ArrayList<SelfAssignedRoutine>> = linkedMapOf()
) {
    /**
     * True only when all five collections are empty; a routine key with an empty list still makes
     * this false.
     */
    fun isEmpty() = myWorkouts.isEmpty() && workouts.isEmpty() && routines.isEmpty() && programs.isEmpty() && myPrograms.isEmpty()
}
