/*
 * Keeps stateless composable lambdas, each typed as a LazyItemScope extension, so a lazy list can
 * hand them to item() directly.
 */
package app.rewards2

import ad.bodyTextStyle
import ad.getString
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.t0_2
import com.proyecto.sportclub.custom.R
import pa.padded
import w.fillMaxWidth
import w.height

/**
 * Lazy list items for the tutorial: a 150-high block and the not-move-points notice
 */
internal object TutorialContent {

    /**
     * Hands t0_2.i a modifier with a height of 150.
     */
    val tutorialImageContent: @Composable LazyItemScope.() -> Unit = {
        t0_2.i(Modifier.height(150))
    }

    /**
     * Filling the width lets TextAlign.Center centre the text across the whole row rather than
     * within the text's own width.
     */
    val notMovePointsContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = getString(R.string.txt_not_move_points),
            style = bodyTextStyle,
            modifier = Modifier.fillMaxWidth().padded(16, 48),
            textAlign = TextAlign.Center
        )
    }
}
