/*
 * Checks the polls shown in a dialog on the home tab, mixing Compose semantics queries with
 * Robolectric dialog shadows. setUp turns on wantPolls for account 502 before each test. The last
 * two tests replace account 501's polls with one inline JSON poll before logging in. Every test
 * drives the dialog, then reads backend.store.diary for the answer sent and for the polls still
 * active. luisOnHome, inThePoll and waitForText hold the steps the tests share: reaching home past
 * the ad, scrolling the dialog's list to a row, and letting Compose settle while waiting.
 */
package diet

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.textView
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRule

/**
 * The centre's poll (NPS, stubs/seed.json poll-81) asked of luis@ on the home tab once he wants
 * polls: the slider's mark is the answer sent; closing it leaves it for another visit. The
 * experience poll (type 59) sends its stars with a comment and the staff member picked; a custom
 * poll (type 0) sends the answer picked for each of its questions.
 */
@RunWith(AndroidJUnit4::class)
class PollsTest {

    /**
     * The empty rule launches no activity itself. Activities come from AppDriver, and the rule is
     * used only to query and wait on Compose.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * order 1 places AppRule inside the compose rule, which keeps the default order 0.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * This is a getter, so every use reads the backend the rule currently holds.
     */
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // @Before runs inside the rules, so the backend already exists here.
        synchronized(backend.store) {
            backend.store.account(502)!!.settings.getAsJsonObject("memberPermission").addProperty("wantPolls", true)
        }
    }

    @Test
    fun theCentresPollIsAnsweredWithTheSlidersMark() {
        // The poll shows only after the ad is passed and home is brought back.
        luisOnHome()
        waitForText("Would you recommend")
        // The poll's title above "your experience with us" (a view in the dialog)
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.textView("Rate") != null })

        // Nothing is sent until the slider is moved
        compose.onNodeWithText("Send rating").assertIsNotEnabled()
        // The slider is the one node in the dialog that carries range info.
        compose.onNode(hasAnyAncestor(isDialog()) and SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        // The button may be below the fold, so it is scrolled into view before the click.
        compose.onNodeWithText("Send rating").performScrollTo().performClick()

        // The wait lasts until the backend has stored any answer.
        val answer = AppDriver.waitFor { synchronized(backend.store) { backend.store.diary.answers.firstOrNull() } }
        assertEquals("poll-81", answer.idPoll)
        // Mark 3 is sent as answer id "n3".
        assertEquals("n3", answer.body.getAsJsonArray("questionAndAnswer")[0].asJsonObject.get("idAnswer").asString)
        // Once answered, the poll is no longer active for the account.
        assertTrue(synchronized(backend.store) { backend.store.diary.activePolls(502).isEmpty() })
    }

    @Test
    fun closingThePollLeavesItForAnotherVisit() {
        luisOnHome()
        waitForText("Would you recommend")

        // The dialog's toolbar: back (hidden), then the cross
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        compose.waitForIdle()
        // The dialog is gone from the screen.
        compose.onNodeWithText("Would you recommend", substring = true).assertDoesNotExist()
        synchronized(backend.store) {
            // The poll is still active and nothing was sent, so it will be asked again.
            assertEquals(listOf("poll-81"), backend.store.diary.activePolls(502).map { it.get("idPoll").asString })
            assertTrue(backend.store.diary.answers.isEmpty())
        }
    }

    @Test
    fun theExperiencePollSendsTheStarsTheCommentAndTheStaffMemberPicked() {
        // Account 501 gets wantPolls, and its existing polls are removed so this poll is the only
        // one.
        synchronized(backend.store) {
            backend.store.account(501)!!.settings.getAsJsonObject("memberPermission").addProperty("wantPolls", true)
            backend.store.diary.polls.removeAll { it.get("idUser").asInt == 501 }
            // Type 59 is the experience poll. It has two staff members to choose from and one
            // question with five star answers.
            backend.store.diary.polls += JsonParser.parseString(
                """{"idUser": 501, "idPoll": "poll-91", "typePoll": 59, "tittle": "Tu experiencia", "infoDetail": null,
                    "staffAvailable": [
                     {"id": 41, "idStaff": "st-41", "name": "Laura", "lastName": "Gil", "photo": "", "publicToken": "", "urlPhoto": ""},
                     {"id": 42, "idStaff": "st-42", "name": "Marcos", "lastName": "Ruiz", "photo": "", "publicToken": "", "urlPhoto": ""}],
                    "questions": [{"idQuestion": "e", "question": "¿Cómo te sientes?", "answersFull": [
                     {"idAnswer": "e1", "icon": 1, "answer": "1", "type": 1}, {"idAnswer": "e2", "icon": 2, "answer": "2", "type": 1},
                     {"idAnswer": "e3", "icon": 3, "answer": "3", "type": 1}, {"idAnswer": "e4", "icon": 4, "answer": "4", "type": 1},
                     {"idAnswer": "e5", "icon": 5, "answer": "5", "type": 1}]}]}"""
            ).asJsonObject
        }
        val home = AppDriver.logInToHome()
        // As in luisOnHome, the ad is passed and home is brought back before the poll appears.
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        waitForText("How do you feel at the centre?")

        // Nothing is sent before a star; then the fourth star, a comment and a staff member
        inThePoll("Send feedback").assertIsNotEnabled()
        // Scrolling to index 0 brings the toolbar and the stars into the composition.
        compose.onNode(hasScrollToNodeAction() and hasAnyAncestor(isDialog())).performScrollToIndex(0)
        // The dialog's toolbar: back (hidden), then the cross; then the five stars
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[5].performClick()
        // The comment field is the only text input in the dialog.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Vestuarios muy limpios")
        // The staff picker stays closed until this row is tapped.
        inThePoll("Highlight a team member").performClick()
        inThePoll("Marcos Ruiz").performClick()
        inThePoll("Send feedback").assertIsEnabled().performClick()

        val answer = AppDriver.waitFor { synchronized(backend.store) { backend.store.diary.answers.firstOrNull() } }
        assertEquals("poll-91", answer.idPoll)
        // The choice is sent as the staff member's idStaff string, not as the numeric id.
        assertEquals("st-42", answer.body.get("idStaffSelected").asString)
        val given = answer.body.getAsJsonArray("questionAndAnswer")[0].asJsonObject
        // The fourth star maps to answer "e4".
        assertEquals("e4", given.get("idAnswer").asString)
        // The comment travels inside the same question's answer entry.
        assertEquals("Vestuarios muy limpios", given.get("answer").asString)
    }

    @Test
    fun theCustomPollSendsTheAnswerPickedForEachQuestion() {
        // As above, account 501 is given a single poll, here of type 0 with one yes/no question.
        synchronized(backend.store) {
            backend.store.account(501)!!.settings.getAsJsonObject("memberPermission").addProperty("wantPolls", true)
            backend.store.diary.polls.removeAll { it.get("idUser").asInt == 501 }
            backend.store.diary.polls += JsonParser.parseString(
                """{"idUser": 501, "idPoll": "poll-95", "typePoll": 0, "tittle": "Horarios", "infoDetail": null,
                    "questions": [{"idQuestion": "h", "question": "¿Te van bien los horarios?", "answersFull": [
                     {"idAnswer": "h1", "icon": 0, "answer": "Sí", "type": 0}, {"idAnswer": "h2", "icon": 0, "answer": "No", "type": 0}]}]}"""
            ).asJsonObject
        }
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        // The poll's question is its first visible text.
        waitForText("¿Te van bien los horarios?")

        // Nothing is sent before an answer is picked
        inThePoll("Send rating").assertIsNotEnabled()
        // Picking "No" enables sending only after the poll's state has taken the choice, hence the
        // wait below.
        inThePoll("No").performClick()
        // the pick reaches the poll's state before the button is enabled
        compose.waitUntil(10_000) { runCatching { inThePoll("Send rating").assertIsEnabled() }.isSuccess }
        inThePoll("Send rating").performClick()

        val answer = AppDriver.waitFor { synchronized(backend.store) { backend.store.diary.answers.firstOrNull() } }
        assertEquals("poll-95", answer.idPoll)
        val given = answer.body.getAsJsonArray("questionAndAnswer")[0].asJsonObject
        // The answer names both its question and the chosen option.
        assertEquals("h", given.get("idQuestion").asString)
        assertEquals("h2", given.get("idAnswer").asString)
        // Once answered, the poll is no longer active.
        assertTrue(synchronized(backend.store) { backend.store.diary.activePolls(501).isEmpty() })
    }

    /** luis@ chooses his first centre (Sport Club Centro) after the login and passes its ad. */
    private fun luisOnHome(): Activity {
        val main = AppDriver.startOnLogin()
        // This account has several centres, so a centre has to be chosen after the login.
        AppDriver.logIn(main, "luis@sportclub.test", "Luis.2024")
        // Picks the entry at index 1 of the account choice.
        AppDriver.chooseAccount(main, 1)
        // Home is the activity the login screen starts next.
        val home = AppDriver.startNext(main)
        // Tapping this button passes the ad, and comeBackTo returns to home, where the poll then
        // opens.
        waitForText("Reservar clase").performClick()
        AppDriver.comeBackTo(home)
        return home
    }

    /** The poll's row with [text], scrolled into its list. */
    private fun inThePoll(text: String) = compose.onNode(hasScrollToNodeAction() and hasAnyAncestor(isDialog()))
        .performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }

    // The compose rule's own wait recomposes the screen; the looper alone does not
    private fun waitForText(text: String) = compose.waitForText(text, substring = true)
}
