/*
 * Drives the common sign-up under Robolectric: openForm opens the form from the login screen, pick
 * chooses a phone prefix and a centre through the search dialogs, fill types the rest, and
 * throughTheSteps walks the steps activity that starts next up to the e-mail check. The tests then
 * read the member the stub backend stored. One test first switches centre 2 to feet in the store,
 * and another expects the form to refuse an e-mail already taken.
 */
package account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.register.navigation.RegisterFragment
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppDriver
import testsupport.AppDriver.host
import testsupport.AppDriver.startNext
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.layOut
import testsupport.texts
import testsupport.AppRule

/**
 * The sign-up from the login screen: the form with its centre and phone prefix pickers, the
 * backend's e-mail check, the steps (gender, birth date, height) and the terms, which create the
 * member and open the e-mail check.
 */
@RunWith(AndroidJUnit4::class)
class SignUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun aNewMemberSignsUpThroughTheStepsAndIsAskedToVerifyTheEmail() {
        val backend = app.backend
        val main = startOnLogin()
        val form = openForm(main)

        // The phone prefix from the picker's search, its countries named in English
        main.findViewById<View>(R.id.et_login_sign_up_country_code).performClick()
        // The search leaves one row, whose text is the country name and its prefix.
        assertEquals("Spain: (+34)", pick(form, "COUNTRY_CODE_SELECTOR", R.id.et_login_search_country_code, "Spain"))
        assertEquals("+34", text(main, R.id.et_login_sign_up_country_code))
        // The centre from the picker's search (four letters at least)
        main.findViewById<View>(R.id.spinner_sign_up).performClick()
        // Norte is longer than the four letters the centre search needs.
        pick(form, "SIGN_UP_SELECTOR_CENTER", R.id.et_login_search_center, "Norte")
        assertEquals("Sport Club Norte", text(main, R.id.spinner_sign_up))
        fill(main, "lucia@sportclub.test")
        form.binding.button.performClick()

        // The steps open in their own activity: gender, birth date, height, weight, terms
        val steps = startNext(main) as FragmentActivity
        // The weight 64,5 is typed with a decimal comma and is stored as 64.5.
        throughTheSteps(steps, "64,5") { waitFor { steps.findViewById<EditText>(R.id.et_login_sign_up_height) }.setText("171") }
        val member = synchronized(backend.store) { backend.store.member("lucia@sportclub.test")!! }
        assertEquals("Lucía", member.name)
        assertEquals(false, member.isEmailVerified)
        // personalData in the account settings holds the answers given in the steps.
        val personal = member.accounts.single().settings.getAsJsonObject("personalData")
        // The female gender button is stored as gender 1.
        assertEquals(1, personal.get("gender").asInt)
        // The picker's 1994, 5, 20 becomes 1994-06-20, because DatePickerDialog months start at 0.
        assertEquals("1994-06-20", personal.get("birthdate").asString)
        assertEquals(171.0, personal.get("height").asDouble, 0.0)
        assertEquals(64.5, personal.get("weight").asDouble, 0.0)
        // The member's single account holds only the centre picked, id 2.
        assertEquals(2, member.accounts.single().centers.single().id)
    }

    @Test
    fun aCentreInFeetTakesTheHeightInFeetAndInches() {
        val store = app.backend.store
        // The centre's unit is changed in the store before the app starts, so the form loads the
        // centre already in feet.
        synchronized(store) { store.center(2).settings.getAsJsonObject("regionalConfiguration").addProperty("centimetersText", "ft") }
        val main = startOnLogin()
        val form = openForm(main)
        main.findViewById<View>(R.id.et_login_sign_up_country_code).performClick()
        assertEquals("United States: (+1)", pick(form, "COUNTRY_CODE_SELECTOR", R.id.et_login_search_country_code, "United States"))
        main.findViewById<View>(R.id.spinner_sign_up).performClick()
        pick(form, "SIGN_UP_SELECTOR_CENTER", R.id.et_login_search_center, "Norte")
        fill(main, "lucia@sportclub.test")
        form.binding.button.performClick()
        val steps = startNext(main) as FragmentActivity
        throughTheSteps(steps, "142") {
            waitFor { steps.findViewById<EditText>(R.id.et_login_height_feet) }.setText("5")
            steps.findViewById<EditText>(R.id.et_login_height_inches).setText("10")
        }
        // 5 ft 10 in make 70 inches, 177.8 cm rounded up
        val personal = synchronized(store) { store.member("lucia@sportclub.test")!!.accounts.single().settings.getAsJsonObject("personalData") }
        assertEquals(178.0, personal.get("height").asDouble, 0.0)
    }

    /** Gender, birth date, the height that [height] enters, a weight refused and [weight], the terms, then the e-mail check. */
    private fun throughTheSteps(steps: FragmentActivity, weight: String, height: () -> Unit) {
        // Each step's view is waited for, because the step's fragment may not be shown yet.
        waitFor { steps.findViewById<View>(R.id.btn_gender_female) }.performClick()
        waitFor { steps.findViewById<View>(R.id.et_login_sign_up_birthdate) }.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1994, 5, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Continue is pressed only once the picked date shows in the field.
        waitFor { text(steps, R.id.et_login_sign_up_birthdate).takeIf { it.isNotEmpty() } }
        steps.findViewById<View>(R.id.btn_birthdate_continue).performClick()
        height()
        steps.findViewById<View>(R.id.btn_height_continue).performClick()
        // A weight out of range is refused in English
        waitFor { steps.findViewById<EditText>(R.id.et_login_sign_up_weight) }.setText("5")
        steps.findViewById<View>(R.id.btn_weight_continue).performClick()
        // 5 is out of the accepted range, so the field's error shows and the weight step stays
        // open.
        assertEquals("Enter a valid weight", steps.findViewById<TextInputLayout>(R.id.et_login_sign_up_weight_layout).error)
        steps.findViewById<EditText>(R.id.et_login_sign_up_weight).setText(weight)
        steps.findViewById<View>(R.id.btn_weight_continue).performClick()
        waitFor { runCatching { compose.onNodeWithText("Create account").assertExists() }.getOrNull() }
        // Ticks the first toggleable node, the terms acceptance, before Create account is pressed.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onNodeWithText("Create account").performClick()

        val verify = waitFor { shadowOf(steps).nextStartedActivity }
        assertEquals("com.zalnerix.login.activity.VerifyEmailActivity", verify.component?.className)
    }

    @Test
    fun anEmailAlreadyTakenIsRefusedOnTheForm() {
        val main = startOnLogin()
        val form = openForm(main)
        main.findViewById<View>(R.id.spinner_sign_up).performClick()
        pick(form, "SIGN_UP_SELECTOR_CENTER", R.id.et_login_search_center, "Centro")
        fill(main, "ana@sportclub.test")
        form.binding.button.performClick()

        val layout = main.findViewById<TextInputLayout>(R.id.et_login_sign_up_email_layout)
        // The backend's check reaches the form as the e-mail field's error; waitFor polls until
        // that error is set.
        assertEquals("This e-mail is already registered", waitFor { layout.error?.toString() })
        // Nothing is started when the e-mail is refused.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** From the login screen's link to the form, once its centres have loaded. */
    private fun openForm(main: com.Zaltalin.TgApp.MainActivity): RegisterFragment {
        main.findViewById<View>(R.id.tv_login_sign_up).performClick()
        val form = waitFor { host(main).childFragmentManager.primaryNavigationFragment as? RegisterFragment }
        // waitFor polls until the content frame is visible; takeIf gives null before that.
        waitFor { form.binding.contentFrame.takeIf { it.visibility == View.VISIBLE } }
        return form
    }

    /** Searches in the picker shown under [tag], picks the only row left and confirms it; gives the row's text. */
    private fun pick(form: Fragment, tag: String, searchId: Int, query: String): String {
        // The picker is a DialogFragment shown under tag in the form's child fragment manager; as?
        // gives null until it is there.
        val dialog = waitFor { form.childFragmentManager.findFragmentByTag(tag) as? DialogFragment }
        val view = waitFor { dialog.view }
        view.findViewById<EditText>(searchId).setText(query)
        // The centre tag selects the centre list, and any other tag selects the country code list.
        val list = view.findViewById<RecyclerView>(
            if (tag == "SIGN_UP_SELECTOR_CENTER") R.id.recycler_sign_up_center else R.id.recycler_sign_up_country_code
        )
        val row = waitFor {
            // The list is laid out on every try so the filtered rows are bound; the block gives
            // null until the search leaves exactly one row.
            layOut(list)
            list.takeIf { it.adapter?.itemCount == 1 }?.findViewHolderForAdapterPosition(0)
        }
        row.itemView.performClick()
        view.findViewById<View>(R.id.btn_search_confirm).performClick()
        // Gives Unit once no fragment has the tag and null while the dialog is still there, so
        // this waits for the picker to close.
        waitFor { form.childFragmentManager.findFragmentByTag(tag)?.let { null } ?: Unit }
        // The row's views are read after the picker has closed and still hold the picked text.
        return texts(row.itemView)
    }

    private fun fill(main: com.Zaltalin.TgApp.MainActivity, email: String) {
        main.findViewById<EditText>(R.id.et_login_sign_up_name).setText("Lucía")
        main.findViewById<EditText>(R.id.et_login_sign_up_lastname).setText("Gómez")
        main.findViewById<EditText>(R.id.et_login_sign_up_number_phone).setText("600111222")
        main.findViewById<EditText>(R.id.et_login_sign_up_email).setText(email)
        main.findViewById<EditText>(R.id.et_login_sign_up_pass).setText("Lucia2024")
    }

    /**
     * Reads an EditText's text; the tests also use it for the prefix and centre fields.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<EditText>(id).text.toString()
}
