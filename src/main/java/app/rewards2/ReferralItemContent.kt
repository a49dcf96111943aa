/*
 * Renders one row of the referral list from the list it is built with and an index.
 * ReferralListContent creates one of these per lazy item and calls invoke with that item's index,
 * so every instance holds the whole list. Whether qrCode is null picks between the two widgets.
 */
package app.rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.zalnerix.common.entities.uimodel.rewards.ReferralData

import components.ReferralAvatarSection
import components.ReferralInfoCard

/**
 * Row of the referral list: referrals with a QR code show the clickable avatar section,
 * the others an info card for their referral type.
 */
class ReferralItemContent(
    private val referrals: List<ReferralData>,
    private val color: Color,
    private val onReferralClick: (ReferralData) -> Unit
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until referrals.size. The list builder ensures this by declaring
        // count = referrals.size.
        val referralData = referrals[index]
        if (referralData.qrCode != null) {
            // The click callback closes over this row's referralData, so the outer handler
            // receives the referral that was tapped.
            ReferralAvatarSection(
                color = color,
                onReferralClick = {
                    onReferralClick(referralData)
                },
                rewardName = referralData.nameReferral
            )
        } else {
            // The status text, icon and color all come from the resource ids of typeReferrals, so
            // each referral type maps to one fixed look.
            ReferralInfoCard(
                title = referralData.nameReferral,
                status = stringResource(referralData.typeReferrals.resourceText),
                icon = painterResource(referralData.typeReferrals.resourceIcon),
                color = colorResource(referralData.typeReferrals.colorResource)
            )
        }
    }
}
