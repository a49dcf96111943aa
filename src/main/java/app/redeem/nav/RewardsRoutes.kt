/*
 * Declares the rewards navigation routes as NavRoute values, each naming a destination and, where
 * needed, its typed arguments. The argument names must match the keys that the Content composables
 * read back from the back stack entry, and parcelable arguments use ParcelableNavType for their
 * model class.
 */
package app.redeem.nav

import androidx.navigation.NavType
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object RewardsRoutes {

    val rewardsRoute = NavRoute(route = "rewards")

    val showRewardsRoute = NavRoute(route = "showRewards")

    /**
     * Takes the product and the user's point balance; RewardsListContent builds it, and
     * RewardRedeemDetailContent falls back to 0 points when the bundle is absent.
     */
    val showRewardDetailRoute = NavRoute(
        route = "showRewardDetail",
        navArgs = listOf(
            NavArgument(
                name = "rewardProduct",
                navType = ParcelableNavType(RewardRedeemProduct::class.java)
            ),
            NavArgument(
                name = "currentPoints",
                navType = NavType.IntType
            )
        )
    )

    /**
     * The URL travels wrapped in a BasicValue parcelable and is unwrapped by ReferralsContent.
     */
    val referralsRoute = NavRoute(
        route = "referrals",
        navArgs = listOf(
            NavArgument(
                name = "urlAmbassador",
                navType = ParcelableNavType(BasicValue::class.java)
            )
        )
    )

    val historyRewardsRoute = NavRoute(route = "historyRewards")

    val showRewardRequestedDetailRoute = NavRoute(
        route = "showRewardRequestedDetail",
        navArgs = listOf(
            NavArgument(
                name = "redeemViewData",
                navType = ParcelableNavType(RedeemViewData::class.java)
            )
        )
    )

    val guestPassRoute = NavRoute(
        route = "guestPass",
        navArgs = listOf(
            NavArgument(
                name = "referralData",
                navType = ParcelableNavType(ReferralData::class.java)
            )
        )
    )
}
