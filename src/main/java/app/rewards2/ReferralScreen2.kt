/*
 * Builds the referrals screen. ReferralScreen reads loading and referral state from a
 * Koin-provided ReferralsViewModel and colours from its settings repository, then hands plain
 * values to ReferralContent. ReferralContent lays out a Scaffold with a bottom bar that shares the
 * ambassador link. Its body holds a progress indicator, shown only while loading, and a lazy list
 * built by ReferralListContent.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import buttons.IconTextButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import org.koin.androidx.compose.koinViewModel
import app.rewards.viewmodels.ReferralsViewModel

@Composable
fun ReferralScreen(
    onBackClick: () -> Unit,
    urlAmbassador: String,
    viewModel: ReferralsViewModel = koinViewModel(),
    onNavToGuestPass: (ReferralData) -> Unit,
) {
    // The state is observed, so this screen recomposes whenever the view model emits a new state.
    val uiState = viewModel.state.collectAsState()
    // Colours come from the settings repository rather than from uiState, and are read again on
    // each recomposition.
    val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val buttonTextColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    // onNavToGuestPass is passed on as onReferralClick; loading and referrals come from the same
    // state snapshot.
    ReferralContent(
        onBackClick = onBackClick,
        loading = uiState.value.loading,
        urlAmbassador = urlAmbassador,
        referrals = uiState.value.referrals,
        primaryColor = primaryColor,
        buttonTextColor = buttonTextColor,
        onReferralClick = onNavToGuestPass,
    )
}

@Composable
fun ReferralContent(
    onBackClick: () -> Unit,
    loading: Boolean = false,
    urlAmbassador: String,
    referrals: List<ReferralData> = emptyList(),
    primaryColor: Color,
    buttonTextColor: Color,
    onReferralClick: (ReferralData) -> Unit,
) {
    // Context is captured here because ShareLinkAction needs it outside composition, when the
    // button is clicked.
    val context = LocalContext.current
    Scaffold(
        // Bottom bar: button that shares the ambassador link
        bottomBar = {
            IconTextButton(
                text = stringResource(R.string.txt_share_my_link),
                icon = painterResource(R.drawable.ic_gift),
                backgroundColor = primaryColor,
                contentColor = buttonTextColor,
                onClick = ShareLinkAction(context, urlAmbassador),
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Progress indicator drawn over the list while loading
            if (loading) {
                // fillMaxSize with a centred indicator puts the spinner in the middle of the
                // padded area.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = primaryColor,
                    )
                }
            }
            // The list is composed whether or not loading is true, so existing referrals stay
            // present while a refresh runs.
            LazyColumn(
                content = ReferralListContent(referrals, onBackClick, primaryColor, onReferralClick)
            )
        }
    }
}
