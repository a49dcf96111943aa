/*
 * Drives the centre tab after a real login and checks what it shows and what each tap launches.
 * Tests change the backend's store under its lock before or during a test, then read the screen
 * through Compose finders and the launched intents through Robolectric's shadow of the home
 * activity. The view models pause with delay, so the waits here move the looper's clock (tick,
 * waitForText with clock) as well as the compose rule's. Some tests use a member with two centres
 * to cover switching centres, logging out and the searchable centre picker.
 */
package diary

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.app.Activity
import android.view.View
import app.preferences.TokenListPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.center.activities.AccountSelectorActivity
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import com.zalnerix.timetablebooking.ui.activities.TimetableBookingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.tick
import testsupport.AppRule

/**
 * The centre tab as a member sees it after logging in: the centre's name, the sections the club
 * set for it and the ways to contact it, each of which opens its screen or app.
 */
@RunWith(AndroidJUnit4::class)
class CenterTabTest {

    /**
     * Empty rule: activities are brought up by the driver, and this rule only finds their Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 runs the app rule inside the compose rule, so its set-up follows the compose rule's.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * A getter, so it always follows the backend the rule currently holds.
     */
    private val backend get() = app.backend

    // The view models' short pauses (delay) need the main looper's clock to move; the compose
    // rule's own wait recomposes the screens
    private fun tick() = compose.tick()

    private fun waitForText(text: String) = compose.waitForText(text, clock = true)

    /**
     * The tab's list composes only what is on screen, so a section further down has to be scrolled
     * into view before it can be found.
     */
    private fun scrollTo(text: String) =
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))

    @Test
    fun theCentreTabShowsMyCentreItsSectionsAndContactsWhichOpenTheirTargets() {
        val home = AppDriver.logInToHome()
        waitForText("Center").performClick()

        waitForText("Sport Club Centro")
        waitForText("Reservar clases")
        // Scrolling down to Notificaciones brings Cuestionarios into the composed part of the
        // list.
        scrollTo("Notificaciones")
        compose.onNodeWithText("Cuestionarios").assertExists()
        // No virtual classes in the centre, and an inactive section, are left out
        compose.onAllNodesWithText("Clases virtuales").assertCountEquals(0)
        compose.onAllNodesWithText("Entrenos").assertCountEquals(0)

        // Contact the centre: call and mail; an empty Instagram page is left out
        scrollTo("Call the centre")
        compose.onNodeWithText("Call the centre").performClick()
        // Robolectric only records started intents; nextStartedActivity takes the oldest one off
        // the queue, so each later wait sees only the start that follows.
        val call = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:910000001", call.dataString)
        scrollTo("Send an e-mail")
        compose.onNodeWithText("Send an e-mail").performClick()
        val mail = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:centro@sportclub.test", mail.dataString)
        compose.onAllNodesWithText("Instagram").assertCountEquals(0)

        // Sections open their parts
        scrollTo("Reservar clases")
        compose.onNodeWithText("Reservar clases").performClick()
        // The section is identified by the class its intent targets, without launching it.
        assertEquals(
            TimetableBookingActivity::class.java.name,
            AppDriver.waitFor { shadowOf(home).nextStartedActivity }.component!!.className
        )
        scrollTo("Cuestionarios")
        compose.onNodeWithText("Cuestionarios").performClick()
        assertEquals(
            QuestionnairesActivity::class.java.name,
            AppDriver.waitFor { shadowOf(home).nextStartedActivity }.component!!.className
        )
    }

    /**
     * Native graphics mode gives real text measurement, and the 360 dp width is a phone's, so the
     * line breaks match a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp")
    fun theHalfWidthSectionCardsBreakTheirTitlesOnlyBetweenWordsOnAPhone() {
        AppDriver.logInToHome()
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        for (title in listOf("Cuestionarios", "Notificaciones", "Recompensas", "Mi fidelización", "Servicios")) {
            scrollTo(title)
            val layout = mutableListOf<TextLayoutResult>()
            compose.onNodeWithText(title, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            // getLineEnd gives the offset just past each line's last character, for every line but
            // the last; a title on one line gives no breaks.
            val breaks = (0 until layout[0].lineCount - 1).map { layout[0].getLineEnd(it) }
            // A break is between words when the character before it is a space: "Mi fidelización"
            // split after "Mi " gives the break 3, and title[2] is a space.
            assertTrue("$title breaks at $breaks of ${layout[0].size.width} px", breaks.all { title[it - 1] == ' ' })
        }
    }

    @Test
    fun theCentreTabsShortcutsOpenTheQrTheWalletAndTodaysDiet() {
        // The club turns on the QR reader and adds a diet section to the centre tab
        synchronized(backend.store) {
            val app = backend.store.apps.getValue("1000").customApp
            app.getAsJsonObject("memberPermissions").addProperty("isActiveQrReader", true)
            app.getAsJsonObject("center").getAsJsonArray("sections").add(com.google.gson.JsonParser.parseString(
                """{"id": "c9", "sectionType": 6, "cardType": 2, "order": 9, "isActive": true, "cardTitle": "Mi dieta", "elements": []}"""
            ))
        }
        val home = AppDriver.logInToHome()
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")

        // The header's QR and wallet (the centre runs rewards)
        header(home, R.id.iv_left_assistant).performClick()
        assertEquals(QrActivity::class.java.name, AppDriver.waitFor { shadowOf(home).nextStartedActivity }.component!!.className)
        header(home, R.id.btn_wallet).performClick()
        val wallet = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, wallet.component!!.className)
        val token = GlobalContext.get().get<LoginRepository>().getToken()
        // The wallet's URL is url_base_easy formatted with the member's token and centre id 1.
        assertEquals(home.getString(R.string.url_base_easy, token, 1), wallet.getStringExtra("URL_CUSTOM"))

        // The diet section opens today's menu of the member's diet
        scrollTo("Mi dieta")
        compose.onNodeWithText("Mi dieta").performClick()
        // tick is called inside the wait because the diet's loading pauses on the looper's clock.
        val diet = AppDriver.waitFor { tick(); shadowOf(home).nextStartedActivity }
        assertEquals(DietActivity::class.java.name, diet.component!!.className)
        // Today in yyyy-MM-dd, the form in which the store is asked for a day's menu.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        val menu = synchronized(backend.store) { backend.store.diet.day(501, today) }
        // Compared with a 0.001 tolerance because one side is read from JSON and the other is
        // converted from the screen's own model.
        assertEquals(
            menu.getAsJsonObject("workoutDiet").get("kcalsObjetive").asDouble,
            diet.getParcelableExtra<DietViewData>("dietDay")!!.menuDiet!!.workoutDiet.kcalsObjetive.toDouble(), 0.001
        )
    }

    @Test
    fun aPullReloadsTheCentresContacts() {
        AppDriver.logInToHome()
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        scrollTo("Send an e-mail")
        compose.onAllNodesWithText("Instagram").assertCountEquals(0)

        // The centre gives its Instagram page meanwhile: a pull shows it
        synchronized(backend.store) {
            // Gives centre 1's contact record an Instagram page after the tab has already loaded.
            backend.store.diary.contacts.first { it.get("idCenter").asInt == 1 }
                .addProperty("instagram", "https://instagram.example/sportclub")
        }
        // A swipe that the list spends on scrolling back to its top is pulled again
        AppDriver.waitFor {
            // Each attempt scrolls to the top first, since a swipe from further down only scrolls
            // the list back and does not refresh it.
            compose.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
            compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeDown() }
            waitForText("Sport Club Centro")
            tick()
            // null until the new contact can be reached, so the wait pulls again.
            runCatching { scrollTo("Instagram") }.getOrNull()
        }
        compose.onNodeWithText("Instagram").assertExists()
    }

    /** The centre tab's header view [id] once it takes taps. */
    private fun header(home: Activity, id: Int): View =
        AppDriver.waitFor { tick(); home.findViewById<View>(id)?.takeIf { it.hasOnClickListeners() && it.isShown } }

    /** luis@ has a profile in two centres; he logs in to the first (Sport Club Centro). */
    private fun luisInHisFirstCentre(): Activity {
        val main = AppDriver.startOnLogin()
        AppDriver.logIn(main, "luis@sportclub.test", "Luis.2024")
        AppDriver.chooseAccount(main, 1)
        return AppDriver.startNext(main)
    }

    private fun centreTab(home: Activity): View {
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        // The header's change-centre icon
        return AppDriver.waitFor { home.findViewById<View>(R.id.iv_right_assistant)?.takeIf { it.hasOnClickListeners() } }
    }

    @Test
    fun aMemberWithSeveralCentresSwitchesToAnotherFromTheCentreTab() {
        val home = luisInHisFirstCentre()
        centreTab(home).performClick()

        // The recorded intent is launched by hand, because Robolectric does not start activities
        // on its own.
        val selector = AppDriver.start(AppDriver.waitFor { shadowOf(home).nextStartedActivity })
        assertTrue(selector is AccountSelectorActivity)
        waitForText("Sport Club Norte").performClick()

        // Waits until the repository's stored centre id becomes "2", the second centre's.
        AppDriver.waitFor {
            tick()
            GlobalContext.get().get<CentersRepository>().getCenterId().takeIf { it == "2" }
        }
        // The selector finishes once the switch is done.
        AppDriver.waitFor { tick(); selector.isFinishing.takeIf { it } }
        assertEquals("Sport Club Norte", GlobalContext.get().get<CentersRepository>().getCenterName())
    }

    @Test
    fun aMemberSignsOffFromTheAccountSwitch() {
        val home = luisInHisFirstCentre()
        // Kept before logging out, to check afterwards that the backend dropped this session.
        val token = GlobalContext.get().get<LoginRepository>().getToken()
        centreTab(home).performClick()
        val selector = AppDriver.start(AppDriver.waitFor { shadowOf(home).nextStartedActivity })
        waitForText("Sport Club Norte")

        compose.onNodeWithText("Log out").performClick()

        val login = AppDriver.waitFor { tick(); shadowOf(selector).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, login.component!!.className)
        // Logging out both removes the session from the backend and empties the token kept on the
        // device.
        assertTrue(synchronized(backend.store) { token !in backend.store.sessions })
        assertEquals("", GlobalContext.get().get<LoginRepository>().getToken())
    }

    @Test
    fun withoutAStoredAccountListTheMemberPicksHisCentreFromASearchableList() {
        val home = luisInHisFirstCentre()
        // A member whose login left no account list gets the centre picker instead of the switch
        GlobalContext.get().get<TokenListPreferences>().preferences.edit().clear().commit()
        centreTab(home).performClick()

        waitForText("Sport Club Norte")
        compose.onNode(hasSetTextAction()).performTextInput("norte")
        // The search leaves the other centre out of the picker (the tab behind it still names it)
        AppDriver.waitFor {
            compose.waitForIdle()
            // Only nodes inside a dialog count, because the tab behind the picker still shows the
            // first centre's name.
            compose.onAllNodes(hasText("Sport Club Centro") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().takeIf { it.isEmpty() }
        }
        compose.onNodeWithText("Sport Club Norte").performClick()
        compose.onNodeWithText("Enter").performClick()

        waitForText("Sport Club Norte")
        assertEquals("2", GlobalContext.get().get<CentersRepository>().getCenterId())
        // No "Enter" button remains once the picker has closed.
        compose.onAllNodesWithText("Enter").assertCountEquals(0)
    }
}
