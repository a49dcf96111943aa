package app.rewards2

import ad.captionTextStyle
import ad.getString
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.t0_2
import com.proyecto.sportclub.custom.R
import pa.padded
import w.height

/**
 * Lazy list items for the rewards tutorial
 */
internal object RewardsTutorialContent {

    /**
     * The height is fixed at 150, the same as tutorialImageContent.
     */
    val rewardsImageContent: @Composable LazyItemScope.() -> Unit = {
        t0_2.i(Modifier.height(150))
    }

    /**
     * Unlike the not-move-points notice, this text sets no fillMaxWidth and uses padded(32) with
     * caption styling.
     */
    val rewardsDescriptionContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = getString(R.string.txt_rewards_tutorial_description_2),
            style = captionTextStyle,
            modifier = Modifier.padded(32),
            textAlign = TextAlign.Center
        )
    }
}
