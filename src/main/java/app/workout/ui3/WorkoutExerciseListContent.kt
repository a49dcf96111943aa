/*
 * Adds one exercise section to a LazyListScope. It adds a header from ExerciseHeaderContent, then
 * the shared afterHeaderContent item, then one row per exercise drawn by ExerciseListItemsContent,
 * then the shared afterItemsContent item. Every item is added with a null key, so items are
 * tracked by position. selectedExercise is passed down so each row can show and change the
 * selection.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.repository.SettingsRepository
import kotlin.jvm.internal.Lambda

internal class WorkoutExerciseListContent(
    private val exercises: List<WorkoutExerciseItem>,
    private val item: WorkoutExerciseItem,
    private val textProvider: SettingsRepository,
    private val index: Int,
    private val selectedExercise: MutableState<WorkoutExerciseItem?>,
) : Lambda<Unit>(1),
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            key = null,
            contentType = null,
            content =
                composableLambdaInstance(
                    934334393,
                    true,
                    ExerciseHeaderContent(item, textProvider, index),
                ),
        )
        scope.item(
            key = null,
            contentType = null,
            content = WorkoutExerciseListSingletons.afterHeaderContent,
        )
        // count matches exercises.size, so every row index is valid for ExerciseListItemsContent.
        // Content types come from ExerciseContentType over the same list.
        scope.items(
            count = exercises.size,
            key = null,
            contentType = ExerciseContentType(exercises, EmptyContentType),
            itemContent =
                composableLambdaInstance(
                    -632812321,
                    true,
                    ExerciseListItemsContent(exercises, textProvider, selectedExercise),
                ),
        )
        scope.item(
            key = null,
            contentType = null,
            content = WorkoutExerciseListSingletons.afterItemsContent,
        )
    }
}
