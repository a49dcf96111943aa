/*
 * Renders one exercise row: a surface holding a grey box with a coloured side band, an exercise
 * card and a badge overlay. Two callbacks are built from firstFlag, secondFlag, onClick and
 * onLongClick: one for the surface's long press and one for the card's click. Both run the same
 * gate. When both flags are set, onClick runs; otherwise onLongClick runs, or nothing if it is
 * null. The badge is drawn in the fallback case where only firstFlag is set.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.surface
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import e1.c_2

@Composable
fun ExerciseItem(
    modifier: Modifier = Modifier,
    id: Long,
    firstFlag: Boolean = false,
    secondFlag: Boolean = false,
    thirdFlag: Boolean = false,
    fourthFlag: Boolean = true,
    photo: String,
    name: String,
    specifications: String,
    onClickMenuActions: () -> Unit,
    onClick: () -> Unit = NoOpAction,
    onLongClick: (() -> Unit)? = null,
    exercise: StateExercise = StateExercise.PENDING,
    scrollToEnd: Boolean = false,
    isReadOnly: Boolean = false,
    showCheck: Boolean = true,
    isSelected: Boolean = false,
    type: WorkoutItemType = WorkoutItemType.EXERCISE,
    dietAction: c_2? = null,
) {

    // The surface is enabled only when fourthFlag is true and the row is not read-only, so
    // isReadOnly overrides fourthFlag.
    val isEnabledToLongClick = fourthFlag && !isReadOnly
    // scrollToEnd only selects the starting offset, 16 or 3. Later changes of scrollToEnd do not
    // move the remembered scroll state.
    val scrollState = rememberScrollState(initial = if (scrollToEnd) 16 else 3)

    // Runs onClick only when both flags are set, otherwise the optional fallback
    val actualLongClick: () -> Unit = remember(firstFlag, secondFlag, onClick, onLongClick) {
        {
            // Example: with firstFlag true and secondFlag false, onLongClick runs if given; with a
            // null onLongClick the press does nothing.
            if (firstFlag && secondFlag) onClick() else onLongClick?.invoke()
        }
    }

    // A tap on the surface opens the menu actions through onClickMenuActions, while a long press
    // takes the gated choice above.
    surface(
        modifier = modifier,
        onClick = onClickMenuActions,
        onLongClick = actualLongClick,
        enabled = isEnabledToLongClick,
        elevation = 5.dp,
        scrollState = scrollState
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.workout_base_exercise_height))
                .background(colorResource(id = R.color.gray)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This 6 dp strip fills the row height. Its colour tells exercises inside a
                // superserie apart from all other item types.
                Box(
                    modifier = Modifier
                        .width(6.dp)
                        .fillMaxHeight()
                        .background(
                            colorResource(
                                id = if (type == WorkoutItemType.EXERCISE_IN_SUPERSERIE) {
                                    R.color.superserie_band
                                } else {
                                    R.color.exercise_band
                                }
                            )
                        )
                )

                // This builds the same gate as actualLongClick, but as a GatedAction object.
                // Because the remember keys list both callbacks, new lambdas from the caller
                // rebuild it instead of keeping stale ones.
                val onItemClick = remember(firstFlag, secondFlag, onClick, onLongClick) {
                    GatedAction(firstFlag, secondFlag, onClick, onLongClick)
                }

                ExerciseCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    id = id,
                    photo = photo,
                    name = name,
                    specifications = specifications,
                    isReadOnly = isReadOnly,
                    isSelected = isSelected,
                    firstFlag = firstFlag,
                    secondFlag = secondFlag,
                    thirdFlag = thirdFlag,
                    exercise = exercise,
                    showCheck = showCheck,
                    dietAction = dietAction,
                    onClickMenuActions = onClickMenuActions,
                    onClick = onItemClick,
                )
            }

            // The badge appears exactly when the gate falls back, that is when firstFlag is true
            // and secondFlag is false.
            drawBadge(
                modifier = Modifier.fillMaxSize(),
                showBadge = firstFlag && !secondFlag
            )
        }
    }
}
