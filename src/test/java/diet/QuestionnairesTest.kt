/*
 * Checks the questionnaires that an ad on the home tab opens. openQuestionnaires puts that ad
 * first in the store, taps it through Compose and starts the activity it requests. Each test then
 * works with plain views: a list of two questionnaires, a paged form and AlertDialog messages,
 * which are read through latestMessage. The stored answers are read from
 * backend.store.diet.questionnaireAnswers, keyed by the pair of account 501 and the questionnaire
 * id. The last test adds a question to an already answered questionnaire before the screen opens.
 */
package diet

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.proyecto.sportclub.custom.R
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll

/**
 * The questionnaires: the centre's ad opens them from the home tab; the pending one comes first,
 * is answered page by page and sent (refused while a question is empty); an answered one shows
 * its answers and can be changed.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1500dp")
class QuestionnairesTest {

    /**
     * The compose rule is used only to find and tap the ad on the Compose home tab.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * order 1 places AppRule inside the compose rule.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun aPendingQuestionnaireIsAnsweredPageByPageAndSent() {
        val backend = app.backend
        val screen = openQuestionnaires(backend)
        // The list is ready once both questionnaires are bound.
        val list = AppDriver.waitFor { screen.findViewById<RecyclerView?>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Satisfacción con el club", "Hábitos de entrenamiento"), list.rows(R.id.tv_questionnaire_name))
        // The pending questionnaire offers Answer, and the answered one offers See answers.
        assertEquals(listOf("Answer", "See answers"), list.rows(R.id.tv_questionnaire_action))

        list.getChildAt(0).performClick()
        // The form has two pages.
        val pager = AppDriver.waitFor { screen.findViewById<ViewPager2?>(R.id.form_viewpager)?.takeIf { it.adapter?.itemCount == 2 } }
        click<RadioButton>(screen, "Sí, seguro")

        // The other questions are empty: the form refuses to send
        screen.findViewById<Button>(R.id.btn_form_left).performClick()
        // Sending is refused while the check box and free-text questions are empty.
        assertEquals("Answer all the questions before sending", latestMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()

        // Completes the first page. The free text on the second page is still missing.
        click<CheckBox>(screen, "Clases colectivas")
        // The second page holds the free-text question.
        pager.currentItem = 1
        AppDriver.waitFor { screen.findAll(EditText::class.java).firstOrNull() }.setText("Más horarios")
        // btn_form_left sends the form.
        screen.findViewById<Button>(R.id.btn_form_left).performClick()
        // The thank-you dialog appears only after the backend accepts the answers.
        AppDriver.waitFor { latestMessage().takeIf { it == "Thank you, we have saved your answers" } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Back on the list, the questionnaire counts as answered
        val again = AppDriver.waitFor {
            // Both rows now offer See answers.
            screen.findViewById<RecyclerView?>(R.id.recycler_view)?.takeIf { it.rows(R.id.tv_questionnaire_action) == listOf("See answers", "See answers") }
        }
        assertEquals(2, again.childCount)
        synchronized(backend.store) {
            // Answers are keyed by the pair of account 501 and questionnaire 41.
            val answers = backend.store.diet.questionnaireAnswers.getValue(501 to 41).getAsJsonArray("memberResponses")
            // One option id is stored per question.
            assertEquals(setOf(41011, 41022, 41031), answers.map { it.asJsonObject.get("idOption").asInt }.toSet())
            // The free text is stored as the comment of its option.
            assertEquals("Más horarios", answers.map { it.asJsonObject }.first { it.get("idOption").asInt == 41031 }.getAsJsonObject("comment").get("text").asString)
        }
    }

    @Test
    fun anAnsweredQuestionnaireShowsItsAnswersAndTheChangeIsSaved() {
        val backend = app.backend
        val screen = openQuestionnaires(backend)
        val list = AppDriver.waitFor { screen.findViewById<RecyclerView?>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        // The second row is the answered questionnaire.
        list.getChildAt(1).performClick()

        val before = AppDriver.waitFor { screen.findAll(RadioButton::class.java).firstOrNull { it.text.toString() == "De 1 a 2 días" } }
        // The stored answer is shown checked once the answers load.
        AppDriver.waitFor { before.takeIf { it.isChecked } }
        click<RadioButton>(screen, "De 3 a 4 días")
        // The radio options are exclusive, so the new choice clears the old one.
        assertFalse(before.isChecked)
        screen.findViewById<Button>(R.id.btn_form_left).performClick()
        AppDriver.waitFor { latestMessage().takeIf { it == "Thank you, we have saved your answers" } }

        synchronized(backend.store) {
            val answers = backend.store.diet.questionnaireAnswers.getValue(501 to 42)
            // The record keeps id 9001, so the existing answers are updated in place rather than
            // added as a new record.
            assertEquals(9001, answers.get("id").asInt)
            // Only the new option remains for the changed question.
            assertEquals(listOf(42012), answers.getAsJsonArray("memberResponses").map { it.asJsonObject.get("idOption").asInt })
        }
    }

    @Test
    fun aQuestionAddedAfterTheAnswersIsAnsweredAndSaved() {
        val backend = app.backend
        synchronized(backend.store) {
            // A second question is added to the first block of questionnaire 42 after its answers
            // were stored.
            backend.store.diet.questionnaire("42").getAsJsonArray("blocks")[0].asJsonObject.getAsJsonArray("questions").add(JsonParser.parseString(
                """{"id": 4202, "idBlock": 1, "order": 2, "type": 2, "title": "¿A qué hora?", "translations": [], "options": [
                {"id": 42021, "idOption": 42021, "idQuestion": 4202, "order": 1, "title": "Por la mañana", "translations": []},
                {"id": 42022, "idOption": 42022, "idQuestion": 4202, "order": 2, "title": "Por la tarde", "translations": []}]}"""))
        }
        val screen = openQuestionnaires(backend)
        val list = AppDriver.waitFor { screen.findViewById<RecyclerView?>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        list.getChildAt(1).performClick()

        // Only the added question is answered, and the earlier answer stays as loaded.
        click<RadioButton>(screen, "Por la tarde")
        screen.findViewById<Button>(R.id.btn_form_left).performClick()
        AppDriver.waitFor { latestMessage().takeIf { it == "Thank you, we have saved your answers" } }
        synchronized(backend.store) {
            val answers = backend.store.diet.questionnaireAnswers.getValue(501 to 42)
            // The earlier option 42011 is kept alongside the new 42022.
            assertEquals(listOf(42011, 42022), answers.getAsJsonArray("memberResponses").map { it.asJsonObject.get("idOption").asInt })
        }
    }

    /** The centre's ad that leads to the questionnaires, tapped on the home tab. */
    private fun openQuestionnaires(backend: StubBackend): Activity {
        // The ad is inserted at index 0 so it comes before the other ads of centre 1.
        synchronized(backend.store) {
            backend.store.diary.ads.add(0, JsonObject().apply {
                addProperty("idCenter", 1); addProperty("id", "ad-q"); addProperty("ctaText", "Responder cuestionario")
                addProperty("section", 11); addProperty("type", 0)
            })
        }
        val home = AppDriver.logInToHome()
        // waitForIdle runs inside the wait so Compose recomposes between checks, and the node list
        // is fetched to test it without an assertion that would fail.
        AppDriver.waitFor {
            compose.waitForIdle()
            compose.onAllNodesWithText("Responder cuestionario").takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        }.performClick()
        // The tap requests an activity, and the intent is captured here.
        val intent = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(QuestionnairesActivity::class.java.name, intent.component!!.className)
        // The requested activity is started by the driver and returned as the screen.
        return AppDriver.start(intent)
    }

    /**
     * reified T lets findAll filter by the widget class. The idle after the click lets the screen
     * react before the next step.
     */
    private inline fun <reified T : TextView> click(screen: Activity, text: String) {
        AppDriver.waitFor { screen.findAll(T::class.java).firstOrNull { it.text.toString() == text } }.performClick()
        AppDriver.idle()
    }

    /**
     * Yields empty text when the latest dialog is not an AlertDialog or has no message, so a
     * waitFor on a specific text keeps waiting.
     */
    private fun latestMessage(): String =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()

    /**
     * Reads the given text view from every row currently attached to the list.
     */
    private fun RecyclerView.rows(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
}
