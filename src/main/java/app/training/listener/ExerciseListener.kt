/*
 * Callbacks for an exercise being cancelled, added or edited; only editing carries the Exercise.
 */
package app.training.listener

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseListener {
    fun onExerciseCancelled()
    fun onExerciseAdded()
    fun onExerciseEdited(exercise: Exercise)
}
