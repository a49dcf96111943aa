package app.alrelia

import androidx.fragment.app.t0_2
import com.zalnerix.common.entities.api.Video
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object AlreLiaRoutes {

    val dalvoTixRoute = NavRoute(
        pattern = "dalvoTix"
    )

    /**
     * The argument name must match the key read back with getParcelableCompat in the details
     * destination, or the video arrives as null.
     */
    val dalvoTixDetailsRoute = NavRoute(
        pattern = "dalvoTixDetails",
        arguments = t0_2.j0(
            NavArgument("alreLiaDetails", ParcelableNavType(Video::class.java)),
        )
    )
}
