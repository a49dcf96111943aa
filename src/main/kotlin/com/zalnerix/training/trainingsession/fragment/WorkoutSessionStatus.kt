/*
 * Holds the types the routine session screen passes around: the load state of a request, the
 * result of finishing a day's session and the recap's data. It also has a long toast for errors
 * and guarded navigation. SessionDirections packs an action id and its argument bundle into a
 * NavDirections, so it can go through safeNavigate.
 */
package com.zalnerix.training.trainingsession.fragment

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** The state of a request of a day's routine session (WorkoutFragment's statusObserver). */
enum class Status { SUCCESS, ERROR, LOADING }

/**
 * The answer to finishing a day's session: [finished] tells whether every exercise was validated,
 * [hasSatisfaction] whether the member is still to be asked how it went, [lastSession] whether it
 * was the routine's last session (the recap follows).
 */
class FinishWorkoutStatus(
    val status: Status,
    val finished: Boolean,
    val hasSatisfaction: Boolean = false,
    val lastSession: Boolean = false,
    val message: String? = null
)

/** The routine's recap after its last session. */
class RecapData(val idWorkout: Int, val primaryColor: Int)

/** The session screen's error messages. */
object ErrorToast {
    /**
     * There are two overloads: one shows a ready string, and the other resolves a string resource
     * id through the context.
     */
    fun showError(context: Context, message: String) =
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    fun showError(context: Context, message: Int) =
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/** Navigates only when the current destination holds the action, so a second tap does nothing. */
fun NavController.safeNavigate(directions: NavDirections) {
    // A null current destination also skips the call.
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

internal class SessionDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
