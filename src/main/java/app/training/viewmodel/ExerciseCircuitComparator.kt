/*
 * Orders exercises by ascending idCircuit, so sorting a list groups exercises that share a
 * circuit.
 */
package app.training.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import java.util.Comparator

class ExerciseCircuitComparator : Comparator<Exercise> {
    override fun compare(exercise1: Exercise, exercise2: Exercise) =
        compareValues(exercise1.idCircuit, exercise2.idCircuit)
}
