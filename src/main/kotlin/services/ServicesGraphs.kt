/*
 * Declares two Compose navigation hosts. The booking host goes from categories, to one category's
 * services, to a service's slots. The category id and name travel in the route. The chosen service
 * is kept in saveable state held outside the NavHost, because the slot route carries no argument.
 * The detail host has a single destination that shows the booked item given in args.
 */
package services

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.booking.ui2.BookServiceScreen
import app.booking.ui2.BookingCancelContent
import app.nav.services.NavDetailsServicesActivityArgs
import app.booking.ui2.ServiceCategoryScreen
import app.booking.ui2.ServicesScreen
import com.zalnerix.common.entities.uimodel.services.BookWebDestination

/** Routes of the services graph (ServicesActivity). */
object ServicesRoutes {
    const val categories = "services/categories"
    /**
     * categoryName is an optional query argument; when it is absent, the navArgument below
     * defaults it to an empty string.
     */
    const val category = "services/category/{categoryId}?name={categoryName}"
    const val bookService = "services/book"

    /**
     * Both parts are encoded so that slashes, spaces, question marks or ampersands cannot break
     * the route pattern. For example, the name "Yoga & Pilates" becomes "Yoga%20%26%20Pilates".
     */
    fun category(id: String, name: String) = "services/category/${Uri.encode(id)}?name=${Uri.encode(name)}"
}

/**
 * The services a member books from the centre: the categories, the services of one category and a
 * service's slots. Back from the first screen leaves the graph (onBack); a premium service that
 * needs a fee or credits opens the club's web page (onOpenWeb).
 */
@Composable
fun addBookWebGraph(
    navController: NavHostController,
    primaryColor: Color,
    secondaryColor: Color,
    onOpenWeb: (BookWebDestination) -> Unit,
    onBack: () -> Unit,
) {
    // Midnight today in the device's time zone, recomputed on each composition because it is not
    // remembered. The category screen gets the window from this instant to 24 hours later.
    val dayStart = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }.timeInMillis
    // The service whose slots are shown (a Parcelable, kept across recreation)
    val service = rememberSaveable { mutableStateOf<ServiceIntoCategoryDto?>(null) }
    NavHost(navController = navController, startDestination = ServicesRoutes.categories) {
        composable(ServicesRoutes.categories) {
            ServicesScreen(
                primaryColor = primaryColor.toArgb().toLong() and 0xFFFFFFFFL,
                onBackPressed = onBack,
                onNavToCategoryList = { id, name -> navController.navigate(ServicesRoutes.category(id, name)) },
            )
        }
        composable(
            ServicesRoutes.category,
            arguments = listOf(
                navArgument("categoryId") { type = NavType.StringType },
                navArgument("categoryName") { type = NavType.StringType; defaultValue = "" },
            )
        ) { entry ->
            ServiceCategoryScreen(
                categoryName = entry.arguments?.getString("categoryName").orEmpty(),
                categoryId = entry.arguments?.getString("categoryId").orEmpty(),
                startMillis = dayStart,
                endMillis = dayStart + 24 * 60 * 60 * 1000L,
                onBack = { navController.popBackStack() },
                onNavToDetailService = {
                    service.value = it
                    navController.navigate(ServicesRoutes.bookService)
                },
            )
        }
        composable(ServicesRoutes.bookService) {
            // If no service has been stored, this destination draws nothing.
            service.value?.let { item ->
                BookServiceScreen(
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    serviceItem = item,
                    onNavToBookWebDestination = onOpenWeb,
                    onBack = { navController.popBackStack() },
                )
            }
        }
    }
}

/** Routes of the booked service's graph (NavDetailsServicesActivity). */
object ServicesDetailRoutes {
    const val detail = "services/booked"
}

/**
 * A booked service or web activity of the member's diary ([args]): its detail, cancelling it and,
 * near its start, its meeting link (BookingCancelContent). Closing it leaves the graph (onBack).
 */
@Composable
fun addServicesGraph(
    navController: NavHostController,
    args: NavDetailsServicesActivityArgs,
    onBack: () -> Unit,
) {
    NavHost(navController = navController, startDestination = ServicesDetailRoutes.detail) {
        // The only destination; its data comes from the caller's args, not from the route.
        composable(ServicesDetailRoutes.detail) {
            BookingCancelContent(args = args, onClickClose = onBack)
        }
    }
}
