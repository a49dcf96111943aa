/*
 * Holds two reusable lazy-list item bodies: a 24 dp vertical gap between sections and a 110 dp gap
 * for the end of a list.
 */
package app.workout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WorkoutComposables {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
    /**
     * The Spacer has only bottom padding, so it takes up 110 dp of height.
     */
    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 110.dp))
    }
}
