/*
 * Defines event types that carry the workout item acted on, plus a factory that builds
 * action-to-enabled maps for the options menu. WorkoutEvent is open rather than sealed, so code
 * outside this file may add subclasses, and a when over it needs an else branch. The factory's
 * maps go to renderOptions, which draws one button per entry in the map's iteration order.
 */
package app.workout2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

open class WorkoutEvent {
    class BlockEvent(val block: WorkoutBlockItem) : WorkoutEvent()
    class SuperSerieEvent(val superSerie: WorkoutSuperSerieItem) : WorkoutEvent()
    class ExerciseEvent(val exercise: WorkoutExerciseItem) : WorkoutEvent()
    class ExerciseDetailEvent(val exercise: WorkoutExerciseItem) : WorkoutEvent()
    class ExerciseCheckEvent(val exercise: WorkoutExerciseItem) : WorkoutEvent()
    class ExerciseSuperSerieEvent(
        val exercise: WorkoutExerciseItem,
        val superSerie: WorkoutSuperSerieItem
    ) : WorkoutEvent()
    class SeriesChangeEvent(val serie: WorkoutSeries) : WorkoutEvent()
    class SeriesEvent(val serie: WorkoutSeries) : WorkoutEvent()

    object EmptyWorkoutEvent : WorkoutEvent()

    /**
     * Construye los mapas de opciones de un elemento del entrenamiento.
     */
    internal object WorkoutOptionsFactory {
        /**
         * Returns a fixed map of seven actions that are all switched by the single enabled flag;
         * mapOf keeps insertion order, so the menu lists EDIT first and DELETE last.
         */
        fun defaultOptions(
            enabled: Boolean
        ): Map<WorkoutAction, Boolean> {
            return mapOf(
                WorkoutAction.EDIT to enabled,
                WorkoutAction.ADD_EXERCISE to enabled,
                WorkoutAction.REORDER to enabled,
                WorkoutAction.VALIDATE to enabled,
                WorkoutAction.CANCEL to enabled,
                WorkoutAction.UNDO to enabled,
                WorkoutAction.DELETE to enabled
            )
        }

        /**
         * ADD_EXERCISE and CREATE_BLOCK are always added, the other actions only when their flag
         * is true, and every entry gets the same enabled value. Example: hasExercises true and the
         * other flags false gives ADD_EXERCISE, CREATE_BLOCK, CREATE_SUPER_SERIES,
         * VALIDATE_MULTIPLE, CANCEL_MULTIPLE and DELETE_MULTIPLE, in that order.
         */
        fun optionsFor(
            enabled: Boolean,
            hasMultiSuperSerie: Boolean,
            hasExercises: Boolean,
            hasSuperSeries: Boolean
        ): LinkedHashMap<WorkoutAction, Boolean> {

            // A LinkedHashMap keeps insertion order, and that order becomes the button order in
            // renderOptions.
            return LinkedHashMap<WorkoutAction, Boolean>().apply {
                put(
                    WorkoutAction.ADD_EXERCISE,
                    enabled
                )
                put(
                    WorkoutAction.CREATE_BLOCK,
                    enabled
                )
                if (hasExercises) {
                    put(
                        WorkoutAction.CREATE_SUPER_SERIES,
                        enabled
                    )
                }
                if (hasSuperSeries) {
                    put(
                        WorkoutAction.REORDER,
                        enabled
                    )
                }
                // This check is kept apart from the earlier hasExercises check so that REORDER
                // lands between CREATE_SUPER_SERIES and the multiple-item actions.
                if (hasExercises) {
                    put(
                        WorkoutAction.VALIDATE_MULTIPLE,
                        enabled
                    )
                    put(
                        WorkoutAction.CANCEL_MULTIPLE,
                        enabled
                    )
                    put(
                        WorkoutAction.DELETE_MULTIPLE,
                        enabled
                    )
                }
                if (hasMultiSuperSerie) {
                    put(
                        WorkoutAction.SAVE_TRAINING,
                        enabled
                    )
                }
            }
        }
    }
}
