/*
 * Declares both route definitions for the nav host; the details route carries one Video argument
 * under the key alreLiaDetails.
 */
package app.alrelia

import com.zalnerix.common.entities.api.Video
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object AlreLiaRoutes {

    val dalvoTixRoute = NavRoute(
        route = "dalvoTix"
    )

    val dalvoTixDetailsRoute = NavRoute(
        route = "dalvoTixDetails",
        navArgs = listOf(
            NavArgument("alreLiaDetails", ParcelableNavType(Video::class.java)),
        )
    )
}
