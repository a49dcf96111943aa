/*
 * Declares the three weight routes and the typed arguments each carries; WeightNavHost reads these
 * key strings back by name.
 */
package app.weight.screen

import androidx.navigation.NavType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object WeightScreenRoutes {
    val weightHistoryRoute = NavRoute("weightHistoryScreen")

    /**
     * WeightData travels as a Parcelable through ParcelableNavType, beside a Boolean flag and a
     * String id.
     */
    val classicDetailRoute = NavRoute(
        route = "classicDetailScreen",
        navArgs = listOf(
            NavArgument("WeightData", ParcelableNavType(WeightData::class.java)),
            NavArgument("CanDeleteWeight", NavType.BoolType),
            NavArgument("IdWeightData", NavType.StringType)
        )
    )

    val weightProDetailRoute = NavRoute(
        route = "weightProDetail",
        navArgs = listOf(
            NavArgument("WeightHistoryId", NavType.StringType)
        )
    )
}
