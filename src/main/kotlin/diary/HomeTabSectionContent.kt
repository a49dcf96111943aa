/*
 * Picks one renderer for each configured section type. Diary, diet, training, body composition and
 * rewards each hand the section to their own composable and return early; any other type falls
 * through to a generic column with a title and the section's elements. Every destination is
 * reached through onAction with a NavAction, except the button actions that call openWodApp or
 * goToRewardsTab. The colours are passed through unchanged: customAppButtonColor as the background
 * or primary colour, iconColor as the content colour.
 */
package diary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.diet2.DietScreen
import app.hometab.DiaryActivityClickHandler
import app.hometab.ShowRewardsActionLambda
import app.hometab.OpenRewardsActionLambda
import app.hometab.RedeemRewardActionLambda
import app.navigation.NavAction
import app.rewards2.RewardsHomeScreen
import app.ui.home.HomeSectionComposables
import app.ui.PhotoCard
import com.zalnerix.common.entities.uimodel.customapp.HomeActions
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import diary.activity.HomeTabSection
import theme.sectionTitleStyle
import uicomponents.TextButton
import workout.home.ui.HomeSection

/**
 * One section of the home tab as the club configured it. The diary section shows the member's
 * bookings (diary.activity.HomeTabSection), body composition the last weighing, rewards the
 * member's points and requested rewards; the others show their title and their elements:
 * thumbnails, and buttons that lead where their HomeActions point.
 */
@Composable
fun homeTabSection(
    section: HomeTabSection,
    showTitle: Boolean,
    customAppButtonColor: Color,
    iconColor: Color,
    onAction: (NavAction) -> Unit,
    goToRewardsTab: () -> Unit,
    openWodApp: () -> Unit
) {
    // Diary bookings go to diary.activity.HomeTabSection, whose booking buttons open the timetable
    // (BookTimetable with null) or the services list.
    if (section.type == HomeTabCustomizationType.DIARY) {
        // Keyed on onAction, the click handler is built once and rebuilt only when a different
        // onAction arrives, so recomposition does not hand the child a new object each time.
        val onDiaryItem = remember(onAction) { DiaryActivityClickHandler(onAction) }
        HomeTabSection(
            section = section,
            showLoading = showTitle,
            actionColor = customAppButtonColor,
            contentColor = iconColor,
            onNavItemSchedule = onDiaryItem,
            navToBookingDiary = { onAction(NavAction.BookTimetable(null)) },
            navToBookingServices = { onAction(NavAction.OpenServices) }
        )
        // Each typed branch returns, so a typed section never also draws the generic column below.
        return
    }
    if (section.type == HomeTabCustomizationType.DIET) {
        // The diet card (app.diet2): today's kcal, or the way to a diet; each opens the diet screen
        DietScreen(
            tabSection = section,
            containerColor = customAppButtonColor,
            contentColor = iconColor,
            onClickCard = { onAction(NavAction.ViewDiet(it)) },
            onClickGenerateDiet = { onAction(NavAction.ViewDiet(it)) },
            onClickRequestLOPD = { onAction(NavAction.ViewDiet(it)) },
            onClickContact = { onAction(NavAction.ScrollToContact) }
        )
        return
    }
    // Course, program and routine each open their own destination; only the course and the program
    // carry the value that the card passes.
    if (section.type == HomeTabCustomizationType.TRAINING) {
        // The training-plan card (workout.home.ui): the member's routine, workout or program
        HomeSection(
            section = section,
            bgColor = customAppButtonColor,
            textColor = iconColor,
            navToWorkoutAssigned = { onAction(NavAction.OpenCourse(it)) },
            navToProgramAssigned = { onAction(NavAction.OpenProgram(it)) },
            navToRoutineAssigned = { onAction(NavAction.OpenTraining) },
            onClickGoToSelectWorkout = { onAction(NavAction.OpenSelfAssignedWorkouts) }
        )
        return
    }
    if (section.type == HomeTabCustomizationType.BODY_COMPOSITION) {
        // The last weighing's weight, fat and muscle, and the scale and manual weighings
        HomeSectionComposables.HomeTabSectionContent(
            section = section,
            colorPrimary = customAppButtonColor,
            colorSecondary = iconColor,
            navToManualRegistry = { onAction(NavAction.OpenManualWeight) },
            navToBasculeRegistry = { onAction(NavAction.OpenRegisterWeight) }
        )
        return
    }
    // The three callbacks are remembered per onAction, like the diary handler, and each wraps
    // onAction in a different reward action.
    if (section.type == HomeTabCustomizationType.REWARDS) {
        // The member's points and the rewards asked for, each opening its detail
        RewardsHomeScreen(
            clickShowRewards = remember(onAction) { ShowRewardsActionLambda(onAction) },
            clickGoToRewards = remember(onAction) { OpenRewardsActionLambda(onAction) },
            clickGoToRewardsRequested = remember(onAction) { RedeemRewardActionLambda(onAction) },
            section = section,
            color = customAppButtonColor,
            contentColor = iconColor
        )
        return
    }
    // For any other type, the section's name is drawn as a heading, then its elements in order,
    // each with the same side and top padding.
    Column {
        // A null name still draws an empty, padded heading line.
        Text(
            text = section.name ?: "",
            style = sectionTitleStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        )
        // Only thumbnails and buttons are drawn; other element kinds are skipped and leave no
        // trace.
        section.elements.forEach { element ->
            when (element) {
                is HomeSectionElements.HomeThumbnail -> PhotoCard(
                    element.url,
                    element.cardTitle,
                    element.cardSubtitle,
                    Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
                )

                is HomeSectionElements.HomeButton -> TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    text = element.text,
                    contentColor = iconColor,
                    backgroundColor = customAppButtonColor
                ) {
                    // The button's HomeActions value picks the destination; actions not listed
                    // here do nothing on tap.
                    when (element.action) {
                        HomeActions.DIARY_BOOK_SERVICES -> onAction(NavAction.OpenServices)
                        HomeActions.DIARY_BOOK_ACTIVITY -> onAction(NavAction.BookTimetable(null))
                        // Assigning training leaves through openWodApp rather than through a
                        // NavAction.
                        HomeActions.TRAINING_ASSIGN -> openWodApp()
                        // Passes no diet, whereas the diet card's callbacks forward the value they
                        // receive.
                        HomeActions.DIET_ASSIGN -> onAction(NavAction.ViewDiet(null))
                        // All four reward actions switch to the rewards tab instead of navigating.
                        HomeActions.REWARDS_INVITATION, HomeActions.REWARDS_ACCESS,
                        HomeActions.REWARDS_SUBSECTION_CARD_POINTS,
                        HomeActions.REWARDS_SUBSECTION_REDEEM -> goToRewardsTab()
                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }
}
