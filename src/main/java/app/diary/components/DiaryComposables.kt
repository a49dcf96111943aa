/*
 * Holds one composable lambda that renders an empty ContentSurface for chat content.
 */
package app.diary.components

import androidx.compose.runtime.Composable
import com.zalnerix.commonfunctions.composable.ContentSurface

internal object DiaryComposables {

    val chatContent: @Composable () -> Unit = {
        ContentSurface {}
    }
}
