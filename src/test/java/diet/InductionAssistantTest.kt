/*
 * Drives the induction assistant through the member logged in by sendTheInductionForm, whose
 * answers are stored as account 508, and checks each screen against the stub backend's store.
 * Every test starts by sending the form, and AppDriver.startNext then takes the assistant that the
 * form opens. The backend answers on other threads, so every read or change of backend.store is
 * made inside synchronized(backend.store), and AppDriver.waitFor polls until the store or a view
 * reaches the expected state. The helpers rows, resultScreen and detail read rows, result screens
 * and the booking detail fragment that the tests assert on.
 */
package diet

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.ResultScreenFragment
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.fragments
import testsupport.texts
import org.junit.Rule

/**
 * The induction assistant: after the induction form, the member sees their onboarding tasks, each
 * with its state and date and the share done, and skips the assistant, which is switched off for
 * them; home follows. A pending task is booked with staff at a free hour, a booked one cancelled.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1500dp")
class InductionAssistantTest {

    /**
     * Supplies the stub backend whose store each test reads and, in
     * anHourThatCannotBeBookedAnyMoreIsRefusedAndTheHoursStay, changes.
     */
    @get:Rule
    val app = AppRule()

    @Test
    fun theTasksShowTheirStateAndSkippingTheAssistantSwitchesItOff() {
        val backend = app.backend
        val assistant = AppDriver.startNext(sendTheInductionForm())

        // The nullable findViewById keeps waitFor polling until the list exists and has three
        // children; childCount counts only laid-out rows, which the tall screen from @Config keeps
        // at three.
        val list = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }
        assertEquals(listOf("Cuestionario de salud", "Visita guiada", "Plan de entrenamiento"), list.rows(R.id.tv_item_list_title))
        // Each subtitle is a label, a space and a date: "Appointment on 05/03/2025" gives
        // "Appointment on" here and "05/03/2025" on the next line.
        assertEquals(listOf("Done on", "Appointment on", "Recommended on"), list.rows(R.id.tv_item_list_subtitle).map { it.substringBeforeLast(' ') })
        assertEquals("05/03/2025", list.rows(R.id.tv_item_list_subtitle)[1].substringAfterLast(' '))
        // One task of three done: 34 % (rounded up)
        val bar = assistant.findViewById<View>(R.id.layout_complete).findAll(ProgressBar::class.java).single()
        assertEquals(34, bar.progress)
        // The bar takes the club's colour, as the loading spinner does
        val spinner = assistant.findViewById<View>(R.id.progressBar_loading).findAll(ProgressBar::class.java).single()
        assertEquals(spinner.indeterminateTintList!!.defaultColor, bar.progressTintList!!.defaultColor)
        assertEquals("34 %", assistant.findViewById<TextView>(R.id.tv_induction_assistant_snackbar_percent).text.toString())

        val skip = assistant.findAll(Button::class.java).first { it.text.toString() == "Skip assistant" }
        skip.performClick()
        // Skipping asks first; only Yes switches the assistant off
        AppDriver.idle()
        val warning = assistant.resultScreen()
        assertTrue("Skip assistant asks first", warning != null && texts(warning).contains("Do you want to skip the assistant?"))
        // Still true after the tap on Skip assistant, so that tap alone switches nothing off; only
        // the confirmation below does.
        synchronized(backend.store) {
            assertTrue(backend.store.account(508)!!.settings.getAsJsonObject("memberPermission").get("isActiveOnBoarding").asBoolean)
        }
        warning!!.findViewById<Button>(R.id.item_button_text_button).performClick()
        // Polls until the assistant has started another activity; the next lines require that
        // activity to be home and the store's isActiveOnBoarding to be false.
        val home = AppDriver.waitFor { shadowOf(assistant).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        synchronized(backend.store) {
            assertFalse(backend.store.account(508)!!.settings.getAsJsonObject("memberPermission").get("isActiveOnBoarding").asBoolean)
        }
    }

    @Test
    fun aPendingTaskIsBookedAtAFreeHourWithStaffAndABookedOneIsCancelled() {
        val backend = app.backend
        val assistant = AppDriver.startNext(sendTheInductionForm())
        var list = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }

        // The training plan is pending: the staff's free hours of today, in time order
        list.getChildAt(2).performClick()
        // Tapping the pending task opens the booking detail, whose list holds one row per free
        // hour.
        val slots = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_booking_detail_list)?.takeIf { it.childCount == 3 } }
        assertEquals(listOf("Laura Gil", "Marcos Ruiz", "Laura Gil"), slots.rows(R.id.tv_booking_detail_name))
        slots.getChildAt(0).findViewById<Button>(R.id.btn_booking_detail_action).performClick()
        // The booking reaches the store on another thread, so the store is polled until task 63's
        // state is 1.
        val booked = AppDriver.waitFor { synchronized(backend.store) { backend.store.diet.task(508, 63).takeIf { it.get("state").asInt == 1 } } }
        // 41 is the staff booked through the first row, the first Laura Gil.
        assertEquals(41, booked.get("idStaff").asInt)
        assertTrue(booked.get("dateTimeScheduled").asString.endsWith("T10:00:00"))
        // Laura's 10:00 is no longer free
        assertEquals(2, synchronized(backend.store) { backend.store.diet.availability(booked, booked.get("dateTimeScheduled").asString.take(10)) }
            .sumOf { it.asJsonObject.getAsJsonArray("availableTimes").size() })

        // The done screen leads back to the tasks
        AppDriver.waitFor { assistant.resultScreen() }
            .findViewById<Button>(R.id.btn_result_screen_default).performClick()
        // The list is looked up again and waited for until its three rows are back after the done
        // screen.
        list = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }

        // The guided tour is booked with Laura: its appointment is cancelled after a confirmation
        list.getChildAt(1).performClick()
        // A booked task shows one row, its appointment, instead of free hours.
        val appointment = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_booking_detail_list)?.takeIf { it.childCount == 1 } }
        assertEquals(listOf("Laura Gil"), appointment.rows(R.id.tv_booking_detail_name))
        assertEquals("The appointment says its date", "Booked for 5 March 2025",
            assistant.findViewById<TextView>(R.id.tv_induction_booking_detail_body_text).text.toString())
        appointment.getChildAt(0).findViewById<Button>(R.id.btn_booking_detail_action).performClick()
        // The cancel confirmation is looked for in the fragment manager that holds the booking
        // detail fragment.
        val confirm = AppDriver.waitFor { assistant.detail().parentFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().firstOrNull()?.view }
        confirm.findViewById<Button>(R.id.item_button_text_button).performClick()
        // Cancelling puts task 62 back to state 0 and drops its staff assignment.
        val cancelled = AppDriver.waitFor { synchronized(backend.store) { backend.store.diet.task(508, 62).takeIf { it.get("state").asInt == 0 } } }
        assertFalse(cancelled.has("idStaffAssignTask"))
    }

    @Test
    fun anHourThatCannotBeBookedAnyMoreIsRefusedAndTheHoursStay() {
        val backend = app.backend
        val assistant = AppDriver.startNext(sendTheInductionForm())
        val list = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }
        list.getChildAt(2).performClick()
        val slots = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_booking_detail_list)?.takeIf { it.childCount == 3 } }

        // Meanwhile the plan was booked with Marcos another day, so it is no longer pending
        synchronized(backend.store) {
            // Books task 63 with staff 42 straight in the store while the three free hours are
            // still on screen, so the tap below asks for an hour of a task that is no longer
            // pending.
            backend.store.diet.book(508, JsonObject().apply {
                addProperty("idTask", 63); addProperty("idMemberGroupTask", 603); addProperty("idStaff", 42)
                addProperty("dateTime", "2030-01-07T12:00:00")
            })
        }
        // The first row is the hour shown before the store changed.
        slots.getChildAt(0).findViewById<Button>(R.id.btn_booking_detail_action).performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == assistant.getString(R.string.msg_impossible_to_perform_the_action) } }
        // After the refusal the hours stay on screen, and the store keeps the booking with staff
        // 42.
        assertEquals(View.VISIBLE, slots.visibility)
        assertEquals(42, synchronized(backend.store) { backend.store.diet.task(508, 63).get("idStaff").asInt })
    }

    @Test
    fun theBackArrowsLeadFromAnAppointmentToTheTasksAndFromTheTasksHome() {
        val assistant = AppDriver.startNext(sendTheInductionForm())
        // The second row is the guided tour, already booked, so its detail shows one appointment
        // row.
        AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }.getChildAt(1).performClick()
        AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_booking_detail_list)?.takeIf { it.childCount == 1 } }
        assistant.findViewById<View>(R.id.toolbar_image_first).performClick()
        AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }
        // The list's own back arrow, as opposed to the toolbar arrow of the detail screen used
        // above.
        assistant.findViewById<View>(R.id.iv_left_assistant).performClick()
        AppDriver.idle()
        assertEquals("The list's back arrow leads home", HomeActivity::class.java.name, shadowOf(assistant).nextStartedActivity?.component?.className)
        // Going home also finishes the assistant.
        assertTrue(assistant.isFinishing)
    }

    /** The result screen on show (a warning or a done screen), if any. */
    private fun Activity.resultScreen(): View? =
        fragments((this as FragmentActivity).supportFragmentManager).filterIsInstance<ResultScreenFragment>().firstOrNull()?.view

    /**
     * Takes the primary navigation fragment of the nav host as the booking detail; the !! throws
     * when there is no nav host and the cast throws when another screen is on show.
     */
    private fun Activity.detail(): Fragment =
        (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentNavHost)!!
            .childFragmentManager.primaryNavigationFragment as InductionBookingDetailFragment

    /** Olga logs in to her induction form and sends it (InductionFormTest tells its rules). */
    private fun sendTheInductionForm(): Activity {
        // Logs in with Olga's credentials; for her the activity shown after login holds the
        // induction form, which this method fills in and sends.
        val form = AppDriver.logInToHome("olga@sportclub.test", "Olga.2024")
        // Waits until the form's pager has its two pages.
        val pager = AppDriver.waitFor { form.findViewById<ViewPager2?>(R.id.induction_viewpager)?.takeIf { it.adapter?.itemCount == 2 } }
        AppDriver.waitFor { form.findAll(RadioButton::class.java).firstOrNull { it.text.toString() == "No" } }.performClick()
        AppDriver.waitFor { form.findAll(CheckBox::class.java).firstOrNull { it.text.toString() == "Mejorar mi salud" } }.performClick()
        // Moves to the second page by setting the page directly, without a swipe.
        pager.currentItem = 1
        AppDriver.waitFor { form.findAll(EditText::class.java).firstOrNull() }.setText("Siete")
        // Send is waited for until it is enabled, once both pages hold answers, and is then
        // tapped.
        AppDriver.waitFor { form.findAll(Button::class.java).first { it.text.toString() == "Send" }.takeIf { it.isEnabled } }.performClick()
        return form
    }

    /**
     * Reads the text of [id] from each laid-out child in screen order; rows that are not laid out
     * are not read.
     */
    private fun RecyclerView.rows(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
}
