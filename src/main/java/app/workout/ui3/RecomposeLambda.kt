/*
 * Calls ScreenContent again with the stored flags plus bit 0, so 4 becomes 5.
 */
package app.workout.ui3

import androidx.compose.runtime.Composer

class RecomposeLambda(
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        ScreenContent(composer, changedFlags or 1)
    }
}
