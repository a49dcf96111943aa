package diet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver

/**
 * The induction assistant: after the induction form, the member sees their onboarding tasks, each
 * with its state and date, and skips the assistant, which is switched off for them; home follows.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1500dp")
class InductionAssistantTest {

    @Test
    fun theTasksShowTheirStateAndSkippingTheAssistantSwitchesItOff() {
        val backend = AppDriver.backend()
        val assistant = AppDriver.startNext(sendTheInductionForm())

        val list = AppDriver.waitFor { assistant.findViewById<RecyclerView?>(R.id.rv_induction_assistant)?.takeIf { it.childCount == 3 } }
        assertEquals(listOf("Cuestionario de salud", "Visita guiada", "Plan de entrenamiento"), list.rows(R.id.tv_item_list_title))
        assertEquals(listOf("Hecha el", "Cita el", "Recomendada el"), list.rows(R.id.tv_item_list_subtitle).map { it.substringBeforeLast(' ') })
        assertEquals("05/03/2025", list.rows(R.id.tv_item_list_subtitle)[1].substringAfterLast(' '))

        val skip = assistant.findAll(Button::class.java).first { it.text.toString() == "Saltar asistente" }
        skip.performClick()
        val home = AppDriver.waitFor { shadowOf(assistant).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        synchronized(backend.store) {
            assertFalse(backend.store.account(508)!!.settings.getAsJsonObject("memberPermission").get("isActiveOnBoarding").asBoolean)
        }
    }

    /** Olga logs in to her induction form and sends it (InductionFormTest tells its rules). */
    private fun sendTheInductionForm(): Activity {
        val form = AppDriver.logInToHome("olga@sportclub.test", "Olga.2024")
        val pager = AppDriver.waitFor { form.findViewById<ViewPager2?>(R.id.induction_viewpager)?.takeIf { it.adapter?.itemCount == 2 } }
        AppDriver.waitFor { form.findAll(RadioButton::class.java).firstOrNull { it.text.toString() == "No" } }.performClick()
        AppDriver.waitFor { form.findAll(CheckBox::class.java).firstOrNull { it.text.toString() == "Mejorar mi salud" } }.performClick()
        pager.currentItem = 1
        AppDriver.waitFor { form.findAll(EditText::class.java).firstOrNull() }.setText("Siete")
        AppDriver.waitFor { form.findAll(Button::class.java).first { it.text.toString() == "Enviar" }.takeIf { it.isEnabled } }.performClick()
        return form
    }

    private fun RecyclerView.rows(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun <T : View> Activity.findAll(type: Class<T>): List<T> = window.decorView.findAll(type)

    private fun <T : View> View.findAll(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(type) } } ?: emptyList())
}
