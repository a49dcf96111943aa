/*
 * Holds two stateless composable lambdas, each typed as a LazyItemScope extension, so a lazy list
 * can pass them straight to item() in any order.
 */
package app.rewards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.captionTextStyle

/**
 * Lazy list items for the rewards tutorial
 */
internal object RewardsTutorialContent {

    /**
     * Reserves 150 dp of empty vertical space and draws nothing in it.
     */
    val rewardsImageContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(150.dp))
    }

    /**
     * Shows the second rewards-tutorial description string, centred, in the caption style, with 32
     * dp of padding on every side.
     */
    val rewardsDescriptionContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_rewards_tutorial_description_2),
            style = captionTextStyle(),
            modifier = Modifier.padding(32.dp),
            textAlign = TextAlign.Center
        )
    }
}
