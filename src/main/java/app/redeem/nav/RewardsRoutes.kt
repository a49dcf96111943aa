package app.redeem.nav

import androidx.navigation.NavType
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

/**
 * The route names must be unique in the graph. Routes with arguments have to be built with
 * buildRoute, in the same order as their NavArgument list.
 */
object RewardsRoutes {

    val rewardsRoute = NavRoute(
        level = 6,
        routeName = "rewards",
        arguments = null
    )

    val showRewardsRoute = NavRoute(
        level = 6,
        routeName = "showRewards",
        arguments = null
    )

    /**
     * Arguments are read back by the names "rewardProduct" and "currentPoints", so renaming one
     * here means changing RewardRedeemDetailContent too.
     */
    val showRewardDetailRoute = NavRoute(
        level = 4,
        routeName = "showRewardDetail",
        arguments = listOf(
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
     * The URL is wrapped in BasicValue so it travels as a Parcelable rather than as raw text in
     * the route.
     */
    val referralsRoute = NavRoute(
        level = 4,
        routeName = "referrals",
        arguments = listOf(
            NavArgument(
                name = "urlAmbassador",
                navType = ParcelableNavType(BasicValue::class.java)
            )
        )
    )

    val historyRewardsRoute = NavRoute(
        level = 6,
        routeName = "historyRewards",
        arguments = null
    )

    /**
     * The argument is read back by the name "redeemViewData" in RedeemViewContent.
     */
    val showRewardRequestedDetailRoute = NavRoute(
        level = 4,
        routeName = "showRewardRequestedDetail",
        arguments = listOf(
            NavArgument(
                name = "redeemViewData",
                navType = ParcelableNavType(RedeemViewData::class.java)
            )
        )
    )

    /**
     * The argument is read back by the name "referralData" in GuestPassContent.
     */
    val guestPassRoute = NavRoute(
        level = 4,
        routeName = "guestPass",
        arguments = listOf(
            NavArgument(
                name = "referralData",
                navType = ParcelableNavType(ReferralData::class.java)
            )
        )
    )
}
