/*
 * Hides a ModalBottomSheetState as a single coroutine step and completes with Unit once the hide
 * finishes. The file-level suppressions let it call the stdlib's internal Result.throwOnFailure,
 * and the opt-in covers the experimental sheet API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Coroutine body that waits on the sheet state, written out as its state machine.
internal class BookingWorkoutSuspendTask(
    private val sheetState: ModalBottomSheetState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * It is 0 before the first step and 1 while waiting on hide. Any other value means the task
     * was resumed without being started.
     */
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BookingWorkoutSuspendTask(sheetState, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each invoke builds a fresh task through create, so label starts at 0, and then runs the
     * first step.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as BookingWorkoutSuspendTask).invokeSuspend(Result.success<Any?>(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            label = 1
            // label is set to 1 before calling hide, so a later resume lands in the finishing
            // branch, where a failure from hide is rethrown. If hide suspends, COROUTINE_SUSPENDED
            // goes back to the caller.
            if ((sheetState::hide as (Continuation<Any?>) -> Any?)(this) == suspendResult) {
                return suspendResult
            }
        }
        return Unit
    }
}
