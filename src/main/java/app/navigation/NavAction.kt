package app.navigation

import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction

/**
 * Each object is a singleton compared by identity; the classes carry payloads and are separate
 * instances, so callers must match them with "is" rather than "==".
 */
sealed class NavAction {
    object Splash : NavAction()

    object Dashboard : NavAction()

    object Login : NavAction()

    object Scan : NavAction()

    object Retry : NavAction()

    object Close : NavAction()

    object Reload : NavAction()

    object Back : NavAction()

    object Home : NavAction()

    object Help : NavAction()

    object Logout : NavAction()

    object Profile : NavAction()

    object Progress : NavAction()

    object Empty : NavAction()

    /**
     * A class, not an object, so every instance is distinct; isDiary is always false because it
     * has no constructor parameter.
     */
    class Refresh : NavAction() {
        val isDiary: Boolean = false
    }

    object Calendar2 : NavAction()

    object Measurements : NavAction()

    object Store : NavAction()

    object Payments : NavAction()

    object Results : NavAction()

    object Settings : NavAction()

    object Notifications : NavAction()

    class OpenUrl(val url: String) : NavAction()

    class OpenTrainer(val id: String) : NavAction()

    class OpenCourse(val id: String) : NavAction()

    class OpenProgram(val programId: String) : NavAction()

    object ProgramAssign : NavAction()

    /**
     * The booking payloads may be null, so handlers must cope with a missing action.
     */
    class BookTimetable(val timetableBookingAction: TimetableBookingAction?) : NavAction()

    class BookingConfirm(val bookingAction: BookingAction?) : NavAction()

    class BookingCancel(val bookingAction: BookingAction?) : NavAction()

    class RedeemReward(val redeemViewData: RedeemViewData) : NavAction()

    class ViewDiet(val dietViewData: DietViewData?) : NavAction()

    class InductionAssistant() : NavAction()

    object GoToTabRewards : NavAction()

    class WodApp(val url: String) : NavAction()
}
