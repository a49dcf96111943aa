/*
 * Lists the navigation requests a screen can raise as one sealed hierarchy, so a when over
 * NavAction can be exhaustive without an else branch. Requests without parameters are singleton
 * objects compared by identity. Requests that carry data are plain classes, not data classes, so
 * two instances with equal fields are still unequal.
 */
package app.navigation

import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction

sealed class NavAction {
    object NavToProfile : NavAction()

    object OpenTraining : NavAction()

    object OpenQuestionnaires : NavAction()

    object OpenDalvoTix : NavAction()

    object ShowRewards : NavAction()

    object OpenSettings : NavAction()

    object OpenServices : NavAction()

    object OpenQr : NavAction()

    object OpenCenterWeb : NavAction()

    object CreateWorkout : NavAction()

    object OpenFaceRecognition : NavAction()

    object Profile : NavAction()

    object OpenSelfAssignedWorkouts : NavAction()

    object ScrollToContact : NavAction()

    /**
     * A class, not an object, so every instance is distinct; isDiary is always false because it
     * has no constructor parameter.
     */
    class ShowRewardsTutorial : NavAction() {
        val isDiary: Boolean = false
    }

    object OpenManualWeight : NavAction()

    object OpenNotificationHistory : NavAction()

    object Store : NavAction()

    object NavToChat : NavAction()

    object NavToShop : NavAction()

    object OpenRewards : NavAction()

    object Notifications : NavAction()

    /**
     * The url is passed on as given, with no checking here.
     */
    class OpenUrl(val url: String) : NavAction()

    class OpenTrainer(val id: String) : NavAction()

    class OpenCourse(val id: String) : NavAction()

    class OpenProgram(val programId: String) : NavAction()

    object OpenRegisterWeight : NavAction()

    /**
     * This booking payload may be null, as may the payloads of BookingConfirm,
     * OpenScheduledVideoCall and ViewDiet. Handlers have to allow for that.
     */
    class BookTimetable(val timetableBookingAction: TimetableBookingAction?) : NavAction()

    class BookingConfirm(val bookingAction: BookingAction?) : NavAction()

    class OpenScheduledVideoCall(val bookingAction: BookingAction?) : NavAction()

    class RedeemReward(val redeemViewData: RedeemViewData) : NavAction()

    class ViewDiet(val dietViewData: DietViewData?) : NavAction()

    /**
     * Declared with empty parentheses, so each construction is a new instance. It can only be
     * matched with an is check, not by equality.
     */
    class InductionAssistant() : NavAction()

    object GoToTabRewards : NavAction()

    class WodApp(val url: String) : NavAction()
}
