package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object WorkoutItemComposables {
    /**
     * Item content that always draws ExerciseBankEmpty and ignores any item data.
     */
    val ItemComposable: @Composable LazyItemScope.() -> Unit = {
        ExerciseBankEmpty()
    }
}
