package app.rewards2

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.t0_2

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.rewards.ReferralData

import images.ImageLookup

import layout.Sizing

import lists.LazyLists

import material.ProgressIndicators
import material.Scaffolds

import org.koin.androidx.compose.getViewModel

import app.rewards.viewmodels.ReferralsViewModel

import strings.StringLookup

/**
 * Collects the view model state and the settings colours, then hands everything to the stateless
 * content.
 */
@Composable
fun ReferralScreen(
    onBackClick: () -> Unit,
    urlAmbassador: String,
    viewModel: ReferralsViewModel = getViewModel(),
    onNavToGuestPass: (ReferralData) -> Unit,
) {
    val composer = currentComposer
    // The state is observed through the composer, so this screen recomposes whenever the view
    // model emits a new state.
    val uiState = t0_2.K(
        viewModel.state,
        composer,
    )
    // Despite its name this value is the primary settings colour as a Long, used later for the
    // button and the progress indicator.
    val isSettingsSuccessResult = viewModel.settingsRepository.colors.primary(composer)
    // Despite its name this value is the secondary settings colour, not an image or a URL.
    val logoUrl = viewModel.settingsRepository.colors.secondary(composer)
    ReferralContent(
        onBackClick = onBackClick,
        loading = uiState.value.loading,
        urlAmbassador = urlAmbassador,
        referrals = uiState.value.referrals,
        isSettingsSuccessResult = isSettingsSuccessResult,
        logoImage = logoUrl,
        onReferralClick = onNavToGuestPass,
    )
}

/**
 * Stateless body so it can be driven by any values, such as those from the screen above.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun ReferralContent(
    onBackClick: () -> Unit,
    loading: Boolean = false,
    urlAmbassador: String,
    referrals: List<ReferralData> = emptyList(),
    isSettingsSuccessResult: Long,
    logoImage: Long,
    onReferralClick: (ReferralData) -> Unit,
) {
    val composer = currentComposer
    // The context is captured here because the share action launched from the bottom bar needs it
    // outside composition.
    val context = androidx.compose.ui.platform.j0_2.b_4.current
    Scaffolds.scaffold(
        null,
        null,
        null,
        // Bottom bar: button that shares the ambassador link
        t0_2.O(
            composer,
            -2061918377,
        ) { bottomBarComposer: Composer, _: Int ->
            val text = StringLookup.get(
                R.string.txt_share_my_link,
                bottomBarComposer,
            )
            // The gift icon and the share text are looked up inside the bottom bar lambda, so they
            // use that lambda's composer.
            val icon = ImageLookup.painter(
                R.drawable.ic_gift,
                bottomBarComposer,
            )
            androidx.compose.ui.platform.o0_2.c(
                0x200,
                9,
                isSettingsSuccessResult,
                logoImage,
                bottomBarComposer,
                null,
                icon,
                text,
                ShareLinkAction(context, urlAmbassador),
                false,
            )
        },
        null,
        null,
        0,
        false,
        null,
        false,
        null,
        0.0f,
        0L,
        0L,
        0L,
        0L,
        0L,
        t0_2.O(
            composer, 1316649567,
        ) { _: Any, contentComposer: Composer, _: Int ->
            // Progress indicator drawn over the list while loading
            if (loading) {
                // The indicator is drawn before the list, so the list still composes underneath it
                // while loading.
                Box(
                    modifier = Sizing.fillMaxSize(
                        Modifier,
                    ),
                ) {
                    ProgressIndicators.circular(
                        0.0f,
                        0,
                        4,
                        isSettingsSuccessResult,
                        contentComposer,
                        Modifier.align(Alignment.Center),
                    )
                }
            }
            // The list is always shown; while loading it may be empty or keep the previous
            // referrals.
            LazyLists.column(
                null, null, null, false, null, null, null, false,
                ReferralListContent(0, isSettingsSuccessResult, referrals, onBackClick, onReferralClick),
                contentComposer, 0, 255,
            )
        },
        composer,
        3072,
        12582912,
        131063,
    )
}
