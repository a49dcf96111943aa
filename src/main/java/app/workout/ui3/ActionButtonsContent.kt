/*
 * Wraps TimerButtons in a composable lambda, so the button row can be built from plain values and
 * passed to a slot that expects @Composable () -> Unit.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable

fun actionButtonsContent(
    onAddClick: (TimerType) -> Unit,
    onEditClick: (TimerType) -> Unit,
    onDeleteClick: (TimerType) -> Unit,
    hasChanges: Boolean,
    hasError: Boolean,
    isLoading: Boolean,
    modifier: kotlin.Int,
    item: TimerType,
    workoutActionType: Long,
    buttonHeight: Long,
): @Composable () -> Unit {
    // Every argument is forwarded unchanged, in declaration order.
    return {
        TimerButtons(
            onAddClick,
            onEditClick,
            onDeleteClick,
            hasChanges,
            hasError,
            isLoading,
            modifier,
            item,
            workoutActionType,
            buttonHeight
        )
    }
}
