/*
 * Checks the induction health form reached after the login. One test answers both pages, checking
 * that Send stays disabled until the last answer and that sending starts the assistant and stores
 * the chosen option ids with the answered flag. The other stops the backend before the form loads
 * and checks that the form reports the error while Send stays off.
 */
package diet

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.proyecto.sportclub.custom.R
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import org.junit.Rule
import org.robolectric.shadows.ShadowToast

/**
 * The induction health form: a member whose onboarding is due lands on it after the login, answers
 * it page by page (sending stays off while a question is unanswered) and sends it, then goes on to
 * the induction assistant with the member's onboarding tasks.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1500dp") // both questions of the first page on screen
class InductionFormTest {

    /**
     * The rule provides the stub backend that both tests read or stop.
     */
    @get:Rule
    val app = AppRule()

    @Test
    fun theFormIsAnsweredPageByPageAndSent() {
        val backend = app.backend
        // For this member, logging in leads straight to the form.
        val form = AppDriver.logInToHome("olga@sportclub.test", "Olga.2024")
        val pager = AppDriver.waitFor { form.findViewById<ViewPager2?>(R.id.induction_viewpager)?.takeIf { it.adapter?.itemCount == 2 } }
        // The same Send button object is kept and checked again after each answer.
        val send = form.findAll(Button::class.java).first { it.text.toString() == "Send" }

        // The first page: one option of each question
        AppDriver.waitFor { form.findAll(RadioButton::class.java).firstOrNull { it.text.toString() == "No" } }.performClick()
        AppDriver.waitFor { form.findAll(CheckBox::class.java).firstOrNull { it.text.toString() == "Mejorar mi salud" } }.performClick()
        AppDriver.idle()
        // Both first-page questions are answered, but Send stays off because the second page is
        // still empty.
        assertFalse(send.isEnabled)

        // The second page's free-text question completes the form
        pager.currentItem = 1
        AppDriver.waitFor { form.findAll(EditText::class.java).firstOrNull() }.setText("Siete")
        // Send turns on once the free-text answer exists.
        AppDriver.waitFor { send.takeIf { it.isEnabled } }
        send.performClick()

        // The wait lasts until the form starts its next activity.
        val assistant = AppDriver.waitFor { shadowOf(form).nextStartedActivity }
        assertEquals(InductionAssistantActivity::class.java.name, assistant.component?.className)
        synchronized(backend.store) {
            // Three option ids are stored: one radio option, one check box and the option behind
            // the free text.
            val answers = backend.store.diet.inductionAnswers.getValue(508).map { it.asJsonObject.get("idOption").asInt }
            assertEquals(setOf(112, 123, 211), answers.toSet())
            // Sending also sets the account's isAnsweredOnBoarding permission.
            assertTrue(backend.store.account(508)!!.settings.getAsJsonObject("memberPermission").get("isAnsweredOnBoarding").asBoolean)
        }
    }

    @Test
    fun aFormThatCannotLoadIsToldAndTheTitleTapDoesNothing() {
        // This test logs in by hand, so the backend can be stopped between the login and the form.
        val main = AppDriver.startOnLogin()
        AppDriver.logIn(main, "olga@sportclub.test", "Olga.2024")
        // The login's next intent is captured but not yet started.
        val next = AppDriver.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
        // The backend cannot be reached when the form loads
        app.backend.stop()
        // The form starts with the backend already stopped, so its first load fails.
        val form = AppDriver.start(next)
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == form.getString(R.string.msg_impossible_to_perform_the_action) } }

        // Tapping the title triggers no action that would enable the form.
        form.findAll(TextView::class.java).first { it.text.toString() == form.getString(R.string.txt_induction_form_title) }.performClick()
        AppDriver.idle()
        // With nothing loaded, Send stays disabled.
        assertFalse(form.findAll(Button::class.java).first { it.text.toString() == "Send" }.isEnabled)
    }
}
