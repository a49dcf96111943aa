/*
 * Converts between JSON arrays and lists of exercise-bank items using Gson. Subclassing ArrayList
 * gives Gson a concrete element type, so no TypeToken is needed.
 */
package com.zalnerix.common.entities.api.workout.exercisesbank

import com.google.gson.Gson

class ExercisesBankList : ArrayList<ExerciseBankItem>() {

    companion object {
        fun getExerciseBankData(json: String): List<ExerciseBankItem> {
            // Gson fills fields without calling the constructor. As a result, Kotlin default
            // values are not applied, and a missing non-null field can end up null.
            return Gson().fromJson(json, ExercisesBankList::class.java)
        }

        fun convertExercisesListToData(exercisesList: List<ExerciseBankItem>): String {
            return Gson().toJson(exercisesList)
        }
    }
}
