/*
 * Shows a member's reward-point history as a scrolling list. RewardHistoryScreen collects the view
 * model's state and reads the date format, time zone and primary colour from its settings
 * repository. It hands them to RewardHistoryContent, which only draws what it is given and sends
 * back-clicks to the caller through onClick.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import org.koin.androidx.compose.koinViewModel
import app.rewards.viewmodels.HistoryRewardViewModel

@Composable
fun RewardHistoryContent(
    onClick: () -> Unit,
    loading: Boolean,
    rewardHistories: List<RewardHistory>,
    dateFormat: String,
    timeZoneData: TimeZoneData,
    color: Color
) {
    // While loading, the centred spinner is drawn in addition to the list, not in place of it, so
    // the header and footer stay visible.
    if (loading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = color)
        }
    }
    LazyColumn() {
        item { PointsHistoryHeaderItem(onClick)(this) }
        // The empty-history message needs both an empty list and finished loading, so an empty
        // list during loading shows only the header and footer.
        if(rewardHistories.isEmpty() && !loading){
            item{
                emptyHistory()
            }
        }else {
            // Each row gets the whole list plus its index instead of a single element.
            items(rewardHistories.size) { index ->
                RewardHistoryItem(rewardHistories, dateFormat, timeZoneData = timeZoneData)(this, index)
            }
        }
        // The footer spacer is always the last item, whatever the loading or list state.
        item {
            footerSpacer()
        }
    }
}

@Composable
internal fun RewardHistoryScreen(viewModel: HistoryRewardViewModel = koinViewModel(), onBackClick: () -> Unit) {
    // collectAsState makes this screen recompose on every new state, and the settings below are
    // read again on each recomposition.
    val state = viewModel.state.collectAsState()
    val settings = viewModel.settingsRepository
    RewardHistoryContent(
        onClick = onBackClick,
        loading = state.value.loading,
        rewardHistories = state.value.rewardHistories,
        dateFormat = settings.getRegionalConfiguration().date,
        timeZoneData = settings.getTimeZoneData(),
        color = settings.customAppRepository.getPrimaryColor()
    )

}
