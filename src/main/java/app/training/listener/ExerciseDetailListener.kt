/*
 * Extends ExerciseListener with callbacks for moving, removing, sharing and updating a given
 * Exercise, plus a duplication notice with no arguments.
 */
package app.training.listener

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseDetailListener:ExerciseListener {
    fun onExerciseMoved(exercise: Exercise)
    fun onExerciseRemoved(exercise: Exercise)
    fun onExerciseShared(exercise: Exercise)
    fun onExerciseDuplicated()
    fun onExerciseUpdated(exercise: Exercise)
}
