/*
 * Drives the logged-in home tab under Robolectric with the Compose test rule, against an
 * in-process backend whose store the tests edit before or after login to shape what the screen
 * loads. Each test logs in through AppDriver, taps the centre's ad and comes back, then waits for
 * text on the screen. Taps are checked through the shadow of the home activity, whose queue of
 * started intents shows which screen a tap opened. The store is also read and written by backend
 * threads, so most edits and reads of it are made under synchronized(backend.store).
 */
package diary

import android.view.View
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.AdsRepository
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import com.zalnerix.common.ui.activities.WebViewActivity
import com.google.gson.JsonParser
import com.proyecto.sportclub.custom.R
import com.zalnerix.rewards.activities.RewardsRequestedActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.services.ui.activities.NavDetailsServicesActivity
import com.zalnerix.timetablebooking.ui.activities.TimetableBookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.AppRule

/**
 * The home (diary) tab as a member sees it after logging in: the centre's ad over it, the
 * satisfaction poll when the member wants polls, then the club's sections, whose buttons and
 * ads open their screens through NavActionHandler.
 */
@RunWith(AndroidJUnit4::class)
class HomeTabScreenTest {

    /**
     * An empty compose rule hosts no content of its own; it finds the nodes of whatever activity
     * AppDriver starts, here the home.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A higher order makes AppRule the inner rule, so the app and its backend are set up after the
     * compose rule and torn down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * A getter rather than a stored field, so each use reads the backend the rule holds at that
     * moment.
     */
    private val backend get() = app.backend

    // The compose rule's own wait recomposes the screen; the looper alone does not
    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    @Test
    fun theHomeTabShowsTheAdThenTheClubsSectionsAndASectionOpensItsScreen() {
        // The returned home activity is the one whose shadow records the intents its taps start.
        val home = AppDriver.logInToHome()

        // The centre's ad leads to the timetable
        waitForText("Reservar clase").performClick()
        // nextStartedActivity pops the queued intent or returns null, so waitFor retries until the
        // tap's intent arrives; the !! on component fails the test if the intent names no class.
        assertEquals(TimetableBookingActivity::class.java.name, AppDriver.waitFor { shadowOf(home).nextStartedActivity }.component!!.className)
        // The screen checks that follow read the home, so the test returns to it first.
        AppDriver.comeBackTo(home)

        // Behind the ad, the sections the club set for its home; the diary lists the bookings
        waitForText("Entrenamiento")
        // Matching is by substring, so each name may sit inside a longer line of a row or section.
        waitForText("Composición corporal")
        // Pilates is the diary's class booking, which later tests tap and filter.
        waitForText("Pilates")

        // The diary section's button books another activity
        compose.onNodeWithText("Reservar actividad").performClick()
        assertEquals(TimetableBookingActivity::class.java.name, AppDriver.waitFor { shadowOf(home).nextStartedActivity }.component!!.className)
    }

    @Test
    fun theBodyCompositionSectionShowsTheLastWeighing() {
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        // The ad is tapped and left first in every test, since it comes before the sections.
        AppDriver.comeBackTo(home)

        // Ana's last weighing (9 April): 61,7 kg, 21,8 % fat, 45,6 kg of muscle
        scrollTo("61,7")
        // Once the scroll has brought the section in, the remaining values need only be waited
        // for.
        waitForText("21,8")
        waitForText("45,6")
    }

    @Test
    fun aRequestedRewardOfTheRewardsSectionOpensItsDetail() {
        // The club's home also has a rewards section that lists the rewards the member asked for
        synchronized(backend.store) {
            // The section is appended to app 1000's home sections before login, so the first load
            // of the home already includes it; getValue throws if that app is missing from the
            // store.
            backend.store.apps.getValue("1000").customApp.getAsJsonObject("start").getAsJsonArray("sections").add(
                JsonParser.parseString(
                    "{\"id\": \"s5\", \"type\": 5, \"order\": 5, \"isActive\": true, \"name\": \"Recompensas\"," +
                        " \"elements\": [{\"id\": \"e9\", \"type\": 3, \"elementType\": 10, \"order\": 1, \"isActive\": true}]}"
                )
            )
        }
        // Login comes after the store edit so the home is built from the edited sections.
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)

        // The new section can sit below the visible part of the list, so it is scrolled to before
        // the tap.
        scrollTo("Camiseta")
        waitForText("Camiseta").performClick()
        // The queued intent is the one the reward's tap started.
        val detail = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(RewardsRequestedActivity::class.java.name, detail.component!!.className)
    }

    /** Scrolls the home's list until a node holds [text], which may come in after the list first shows. */
    private fun scrollTo(text: String) = AppDriver.waitFor {
        // Letting recomposition settle first means each attempt scrolls the list as it currently
        // stands.
        compose.waitForIdle()
        // A failed scroll (no list yet, or no matching node yet) becomes null so waitFor tries
        // again; a successful one returns the node interaction and ends the wait.
        runCatching {
            // The first node that can scroll to an index is taken as the home's list.
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text, substring = true))
        }.getOrNull()
    }

    @Test
    fun theDiaryListsTheMembersBookingsAndEachOpensItsScreen() {
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)

        // A booked class opens the timetable at that class and day
        waitForText("Pilates").performScrollTo().performClick()
        val timetable = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(TimetableBookingActivity::class.java.name, timetable.component!!.className)
        // Compared by equals, this checks both the class id and the start date and time the booked
        // row passes to the timetable.
        assertEquals(
            TimetableBookingAction(301, "2025-03-03T18:00:00"),
            timetable.getParcelableExtra<TimetableBookingAction>("timetableBookingAction")
        )
        // The next row is tapped from the home, so the test returns there first.
        AppDriver.comeBackTo(home)

        // A booked service opens the booked service's detail
        waitForText("Valoración inicial").performScrollTo().performClick()
        val service = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(NavDetailsServicesActivity::class.java.name, service.component!!.className)
        // The !! fails the test if the detail was started without a booking action.
        val booking = service.getParcelableExtra<BookingAction>("bookingAction")!!
        assertEquals("Valoración inicial", booking.activityName)
        // The service row marks its booking with the SERVICE id of DiaryActivityActions.
        assertEquals(DiaryActivityActions.SERVICE.id, booking.actionData)
    }

    @Test
    fun aTappedAdIsKeptAsSeenSoTheNextVisitShowsTheNextAdWhichOpensItsWebPage() {
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        // The repository is taken from Koin's global context, and after the tap its preferences
        // hold the id of the ad that was seen.
        assertEquals("ad-101", GlobalContext.get().get<AdsRepository>().adsPreferences.getAdsId())

        // The next visit asks the backend for the ad after the one seen
        home.finish()
        val again = AppDriver.start(android.content.Intent(home, home.javaClass))
        // The text of the next ad, which the backend returns now that the first one is marked
        // seen.
        waitForText("Ver la web").performClick()

        val web = AppDriver.waitFor { shadowOf(again).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The web screen receives the ad's page address under the URL_CUSTOM extra.
        assertEquals("https://club.example/verano", web.getStringExtra("URL_CUSTOM"))
        AppDriver.comeBackTo(again)
        // After the web page the home goes on to its sections.
        waitForText("Entrenamiento")
    }

    @Test
    fun aPullReadsTheMembersSettingsAgainSoAPollAskedForMeanwhileShows() {
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        waitForText("Entrenamiento")

        // Ana asked for polls on another device: the open home tab learns it from a pull
        anaAskedForPolls()
        // A count of zero proves the poll is absent before the pull, so its showing later comes
        // from the refresh.
        compose.onAllNodesWithText("What did you think?").assertCountEquals(0)
        // Swiping down on the home's list triggers its pull to refresh.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeDown() }

        waitForText("What did you think?")
    }

    @Test
    fun aMemberWhoWantsPollsIsAskedAfterTheAdAndCanSkipThePoll() {
        // Polls are enabled before login, so the first load of the home already offers the poll.
        anaAskedForPolls()
        val home = AppDriver.logInToHome()

        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        waitForText("What did you think?")
        // The poll's skip button is scrolled into view and tapped.
        compose.onNodeWithText("Not now").performScrollTo().performClick()

        waitForText("Entrenamiento")
        // An empty list of active polls for member 501 means skipping closed the poll on the
        // backend.
        assertTrue(synchronized(backend.store) { backend.store.diary.activePolls(501).isEmpty() })
        // No answer was stored, so skipping sends none.
        assertTrue(backend.store.diary.answers.isEmpty())
    }

    @Test
    fun theStarsAnswerThePollWithTheMatchingAnswer() {
        anaAskedForPolls()
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        waitForText("What did you think?")

        // The send button waits for a star; five stars is the answer whose icon is 5
        compose.onNodeWithText("Send rating").performClick()
        assertTrue(backend.store.diary.answers.isEmpty())
        // In the dialog: the toolbar's two buttons, then the five stars
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[6].performClick()
        compose.onNodeWithText("Send rating").performClick()

        waitForText("Entrenamiento")
        // The answer reaches the store on another thread, so the test waits for the first one to
        // appear.
        val answer = AppDriver.waitFor { backend.store.diary.answers.firstOrNull() }
        assertEquals("poll-71", answer.idPoll)
        // The answer to the first question must be a5, the poll's answer whose icon is 5.
        assertEquals("a5", answer.body.getAsJsonArray("questionAndAnswer")[0].asJsonObject.get("idAnswer").asString)
    }

    @Test
    fun pollsAreAskedOnlyOfMembersWhoWantThemWhichTheySwitchOnInSettings() {
        // Ana has an active poll but has not asked for polls
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        waitForText("Entrenamiento")
        // The active poll is held back because the member has not asked for polls.
        compose.onNodeWithText("What did you think?").assertDoesNotExist()

        // Settings (the Intent of the profile tab's settings icon): notices, then the polls switch
        val settings = AppDriver.start(android.content.Intent(home, SettingsActivity::class.java))
        // The notices entry is a View button, tapped as a plain View.
        settings.findViewById<View>(R.id.btn_settings_notification_notice).performClick()
        // Idling the looper lets the notices screen come up before its switches are looked up.
        AppDriver.idle()
        // The second toggleable node is the polls switch.
        compose.onAllNodes(isToggleable())[1].performClick()
        // Waits until the backend has stored the setting; takeIf turns false into null, and a
        // missing property also gives null, so waitFor keeps trying until wantPolls is true.
        AppDriver.waitFor {
            synchronized(backend.store) {
                backend.store.account(501)!!.settings.getAsJsonObject("memberPermission").get("wantPolls")
                    ?.asBoolean?.takeIf { it }
            }
        }
        settings.finish()

        // The next visit of the home tab asks the poll
        home.finish()
        val again = AppDriver.start(android.content.Intent(home, home.javaClass))
        // The first ad was seen, so this visit shows the next one, which is tapped to get past it.
        waitForText("Ver la web").performClick()
        AppDriver.comeBackTo(again)
        waitForText("What did you think?")
    }

    /**
     * Sets wantPolls in the memberPermission of account 501, the member whose polls and answers
     * the tests check; the !! fails the test if that account is missing.
     */
    private fun anaAskedForPolls() {
        backend.store.account(501)!!.settings.getAsJsonObject("memberPermission").addProperty("wantPolls", true)
    }
}
