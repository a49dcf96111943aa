/*
 * Builds a PlayerExerciseComponent from a Context with a null second argument, matching
 * AndroidView's factory parameter.
 */
package app.ui

import android.content.Context
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent

object PlayerComponentFactory: (Context) -> PlayerExerciseComponent {
    override fun invoke(context: Context) = PlayerExerciseComponent(context, null)
}
