/*
 * Checks the hand-entered weighing form that the profile opens: a valid form is saved to the stub
 * backend with its BMI and then opens the weighing history, a refused save keeps the form and
 * shows the error sheet, an imperial centre shows the stored height in feet and inches, and an
 * empty weight is refused before anything is sent. Each test fills the form's EditTexts directly,
 * presses the save button through saveButton and reads the member's weighings from the backend
 * store under its lock.
 */
package health

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import androidx.fragment.app.FragmentActivity
import app.dialogs.ResultScreenFragment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HealthEndpoints
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.fragments
import testsupport.text
import testsupport.texts

/**
 * Registering a weighing by hand: from the profile, the form ManualRegisterWeightActivity shows saves
 * weight, fat, muscle and height for today, and the backend works out the BMI from them.
 */
@RunWith(AndroidJUnit4::class)
class ManualWeighingTest {
    /** Home's Compose tab: without a compose rule its loading animation keeps the looper busy (the second test hung). */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 runs the app rule inside the compose rule.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun aWeighingWrittenByHandIsSavedWithItsBmi() {
        val backend = app.backend
        // The profile's button for a weighing by hand
        val form = ProfileRoute.open(compose, "Registrar peso")
        assertEquals(ManualRegisterWeightActivity::class.java.name, form.javaClass.name)

        // A point and a comma are both typed as decimal separators; "48,2" below is expected back
        // as 48.2.
        form.findViewById<EditText>(R.id.et_health_weight_information).setText("70.5")
        form.findViewById<EditText>(R.id.et_health_percentage_grease_information).setText("21")
        form.findViewById<EditText>(R.id.et_health_muscle_mass_information).setText("48,2")
        form.findViewById<EditText>(R.id.et_height_internacional_information).setText("175")
        // The save button is the first child of its container, which saveButton reaches.
        saveButton(form).performClick()

        val saved = AppDriver.waitFor {
            synchronized(backend.store) {
                // The saved weighing is found by its exact weight; 70.5 is exactly representable
                // as a double, so == matches.
                HealthEndpoints.weighingsOf(backend.store.account(501)!!)
                    .map { it.asJsonObject }.firstOrNull { it.get("weight").asDouble == 70.5 }
            }
        }
        assertEquals(21.0, saved.get("massFat").asDouble, 0.001)
        assertEquals(48.2, saved.get("massMuscle").asDouble, 0.001)
        assertEquals(175.0, saved.get("height").asDouble, 0.001)
        // 70.5 / 1.75² ≈ 23.02, which the backend stores as 23.0.
        assertEquals(23.0, saved.get("imc").asDouble, 0.001)
        // The saved form opens the weighing history and closes
        AppDriver.waitFor { form.isFinishing.takeIf { it } }
        assertEquals("A saved weighing opens the weighing history", WeightHistoryActivity::class.java.name,
            shadowOf(form).nextStartedActivity?.component?.className)
    }

    @Test
    fun aWeighingTheBackendRefusesKeepsTheFormWithTheErrorAndTryAgain() {
        val backend = app.backend
        val form = ProfileRoute.open(compose, "Registrar peso")
        // The weighing count before the save, to show below that a refused save adds none.
        val before = synchronized(backend.store) { HealthEndpoints.weighingsOf(backend.store.account(501)!!).size() }

        // The backend refuses a muscle mass above the weight
        form.findViewById<EditText>(R.id.et_health_weight_information).setText("40")
        // Only weight and muscle are set: 48 kg of muscle on a 40 kg weight is what the backend
        // refuses.
        form.findViewById<EditText>(R.id.et_health_muscle_mass_information).setText("48")
        saveButton(form).performClick()
        // Stops waiting on either result, finishing or the error sheet, so a wrongly accepted save
        // fails the assertion instead of timing out.
        AppDriver.waitFor { (form.isFinishing || form.errorScreen() != null).takeIf { it } }
        assertFalse("A refused weighing keeps the form", form.isFinishing)
        // The error sheet's view exists here since the wait ended and the form did not finish.
        val error = texts(form.errorScreen()!!)
        assertTrue("The error sheet tells it and offers Try again: $error",
            error.contains(text(R.string.msg_impossible_to_perform_the_action)) && error.contains(text(R.string.btn_txt_try_again)))
        // Nothing was added to the member's weighings.
        assertEquals(before, synchronized(backend.store) { HealthEndpoints.weighingsOf(backend.store.account(501)!!).size() })
    }

    @Test
    fun anImperialFormShowsTheStoredHeightInFeetAndInches() {
        synchronized(app.backend.store) {
            // Setting the centre's regional length unit to inches makes the form ask for feet and
            // inches.
            app.backend.store.center(1).settings.getAsJsonObject("regionalConfiguration").addProperty("centimetersText", "in")
        }
        val form = ProfileRoute.open(compose, "Registrar peso")
        // Her 168 cm are 5 ft 6 in
        assertEquals("5", form.findViewById<EditText>(R.id.et_health_height_feet_information).text.toString())
        assertEquals("6", form.findViewById<EditText>(R.id.et_health_height_inches_information).text.toString())
    }

    private fun android.app.Activity.errorScreen(): View? =
        fragments((this as FragmentActivity).supportFragmentManager).filterIsInstance<ResultScreenFragment>().firstOrNull()?.view

    @Test
    fun anEmptyWeightIsRefusedByTheForm() {
        val backend = app.backend
        val form = ProfileRoute.open(compose, "Registrar peso")
        val before = synchronized(backend.store) { HealthEndpoints.weighingsOf(backend.store.account(501)!!).size() }

        val weight = form.findViewById<EditText>(R.id.et_health_weight_information)
        // Typing a weight and then clearing it makes the field change to empty, which disables the
        // button.
        weight.setText("70")
        weight.setText("")
        assertFalse(saveButton(form).isEnabled)

        // Pressed all the same, the form shows the weight's range and sends nothing
        saveButton(form).performClick()
        AppDriver.idle()
        assertNotNull(form.findViewById<TextInputLayout>(R.id.et_health_weight_layout).error)
        // Only the weight field gets an error; the date, left as the form filled it, passes.
        assertNull(form.findViewById<TextInputLayout>(R.id.et_health_date_layout).error)
        // The loading overlay never showing means no request was started.
        assertEquals(View.GONE, form.findViewById<View>(R.id.frame_loading).visibility)
        assertEquals(before, synchronized(backend.store) { HealthEndpoints.weighingsOf(backend.store.account(501)!!).size() })
    }

    private fun saveButton(form: android.app.Activity): Button =
        form.findViewById<View>(R.id.layout_button_save_weighing).let { (it as android.view.ViewGroup).getChildAt(0) as Button }
}
