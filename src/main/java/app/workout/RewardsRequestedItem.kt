/*
 * Builds a white top bar titled with the rewards-requested string, with a back arrow and trailing
 * actions. The back arrow fires onRequest, while onDismiss and the color reach only
 * RewardsRequestedActions in the actions slot.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.galvetia.ui.ConfigTopBar
import app.ui.TopBar
import com.proyecto.sportclub.custom.R

@Suppress("LongParameterList")
@Composable
fun LazyItemScope.RewardsRequestedItem(
    onRequest: () -> Unit,
    onDismiss: () -> Unit,
    color: Long,
) {
    TopBar(
        ConfigTopBar(
            title = stringResource(R.string.txt_detail_rewards_requested),
            isBackVisible = true,
            onBackClick = onRequest,
            backgroundColor = colorResource(R.color.white),
            actions = { RewardsRequestedActions(onDismiss, color) },
        ),
        0f,
    )
}
