/*
 * Fills the referral lazy list in a fixed order. First comes a title item wired to onDismiss. Next
 * comes either a description block, when the list is empty, or one row per referral. An image item
 * always comes last.
 */
package app.rewards2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

import com.zalnerix.common.entities.uimodel.rewards.ReferralData

class ReferralListContent(
    private val referrals: List<ReferralData>,
    private val onDismiss: () -> Unit,
    private val color: Color,
    private val onReferralClick: (ReferralData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(referralsSection: LazyListScope) {
        // ReferralTitleItem is built with onDismiss and then invoked with the item scope as its
        // argument.
        referralsSection.item { ReferralTitleItem(onDismiss)(this) }

        if (referrals.isEmpty()) {
            referralsSection.item(content = RewardsTutorialContent.rewardsDescriptionContent)
        } else {
            // Each row builds its own ReferralItemContent over the full list, and the lambda's
            // index selects the referral.
            referralsSection.items(count = referrals.size) { index ->
                ReferralItemContent(
                    referrals = referrals,
                    color = color,
                    onReferralClick = onReferralClick
                ).invoke(
                    scope = this,
                    index = index
                )
            }
        }

        // This item is added whether or not there are referrals.
        referralsSection.item(content = RewardsTutorialContent.rewardsImageContent)
    }
}
