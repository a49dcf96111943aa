/*
 * Drives the partner build's employee sign-up through its Compose screens: the corporate e-mail,
 * the mailed code, the personal details and a personal e-mail. Each test first replaces the
 * LoginViewModel definition in Koin, then walks the screens with toTheEmail and toTheCode, reads
 * the codes the stub backend issued from its store and checks the member it saved. field finds
 * text fields by their label, and shows turns a timeout into an error that prints the whole
 * semantics tree.
 */
package account

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.filter
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import launch.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * The corporate partner's app (idTgCustom 3011, which the launch view model is given here as that
 * build gives it) starts on its own login: an employee signs up with the code mailed to the
 * corporate e-mail and a personal e-mail and password, and lands on home.
 */
@RunWith(AndroidJUnit4::class)
class CorporateSignUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // @Before runs after both rules are applied and before any activity starts, so the login
        // screen resolves this definition; the five get() calls take the other constructor
        // arguments from the running Koin graph.
        loadKoinModules(module { viewModel { LoginViewModel("3011", get(), get(), get(), get(), get()) } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEmployeeSignsUpWithTheCodeOfTheCorporateEmail() {
        val main = toTheCode("leo@acciona.test")
        // getValue throws if no code was issued for that address, which would mean the e-mail step
        // failed.
        val code = synchronized(backend.store) { backend.store.corporateCodes.getValue("leo@acciona.test") }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(code)
        compose.onNodeWithText("Confirm").performClick()

        shows("Personal details")
        field("Name").performTextInput("Leo")
        field("Surname").performTextInput("Marin")
        compose.onNodeWithText("Gender").performClick()
        compose.onNodeWithText("Man").performClick()
        // the chosen gender reads on the field's fill, the colour of most of its pixels (contrast of 4.5:1 at least)
        val gender = compose.onNode(hasText("Man"))
        // Every pixel of the captured field is counted and the most frequent colour is taken as
        // the fill.
        val fill = gender.captureToImage().toPixelMap().let { m -> (0 until m.width).flatMap { x -> (0 until m.height).map { m[x, it] } } }
            .groupingBy { it }.eachCount().maxBy { it.value }.key
        // GetTextLayoutResult hands the drawn text's layout to the lambda, which collects it;
        // single() then requires exactly one text on the node.
        val drawn = mutableListOf<TextLayoutResult>().also { gender.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { get -> get(it) } }
        // The text colour is composited over the fill so a translucent colour is judged as it
        // appears on screen.
        val value = drawn.single().layoutInput.style.color.compositeOver(fill)
        // The ratio is (lighter + 0.05) / (darker + 0.05): luminances 1.0 and 0.1 give 1.05 / 0.15
        // = 7 and pass, while 0.3 against 0.1 gives 2.33 and fails.
        assertTrue((maxOf(value.luminance(), fill.luminance()) + 0.05f) / (minOf(value.luminance(), fill.luminance()) + 0.05f) >= 4.5f)
        // The birth date field is reached through its clickable child, the first one under the
        // first node that reads Birth date.
        val dateButton = compose.onAllNodes(hasText("Birth date")).onFirst().onChildren().filter(hasClickAction()).onFirst()
        runCatching { dateButton.assertExists() }.onFailure { throw AssertionError(compose.onAllNodes(isRoot()).printToString(), it) }
        dateButton.performClick()
        // waitForIdle lets the click's effects run before the latest dialog is looked at; as?
        // gives null until it is a DatePickerDialog.
        val picker = waitFor { compose.waitForIdle(); ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePickerDialog months start at 0, so 4 is May and the store must hold 1990-05-12.
        picker.updateDate(1990, 4, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        field("Phone").performTextInput("600111222")
        field("*Password").performTextInput("Leo.2024x")
        field("*Repeat the password").performTextInput("Leo.2024x")

        // The corporate e-mail is no personal one
        field("*Personal e-mail").performTextInput("leo@acciona.test")
        // performScrollTo brings Send into view before the click.
        compose.onNodeWithText("Send").performScrollTo().performClick()
        shows("Use a personal e-mail, not the corporate one")
        // performTextReplacement drops the refused address instead of appending to it.
        field("*Personal e-mail").performTextReplacement("leo@mail.test")
        compose.onNodeWithText("Send").performScrollTo().performClick()

        val home = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        val member = synchronized(backend.store) { backend.store.member("leo@mail.test")!! }
        assertEquals("Leo", member.name)
        assertEquals("1990-05-12", member.accounts.single().settings.getAsJsonObject("personalData").get("birthdate").asString)
        // The member's only account is tied to a single centre, id 1.
        assertEquals(1, member.accounts.single().centers.single().id)
    }

    @Test
    fun aPersonalEmailGetsNoCodeAndAWrongCodeIsRefused() {
        toTheEmail()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("leo@mail.test")
        compose.onNodeWithText("Confirm").performClick()
        // The block gives null until the latest toast reads the generic error, so waitFor keeps
        // polling while the screen settles.
        waitFor { compose.waitForIdle(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "Something went wrong" } }
        // No code is kept for a personal address.
        synchronized(backend.store) { assertNull(backend.store.corporateCodes["leo@mail.test"]) }
        // Closes what the first half opened before the second half starts the app again through
        // toTheCode.
        AppDriver.closeAll()

        toTheCode("leo@acciona.test")
        val code = synchronized(backend.store) { backend.store.corporateCodes.getValue("leo@acciona.test") }
        // The wrong code differs from the issued one whatever it is: 111111, or 222222 when the
        // issued code happens to be 111111.
        val wrong = if (code == "111111") "222222" else "111111"
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(wrong)
        compose.onNodeWithText("Confirm").performClick()
        shows("The code is not valid")
        // A refused code leaves the issued one in the store unchanged.
        synchronized(backend.store) { assertEquals(code, backend.store.corporateCodes["leo@acciona.test"]) }
    }

    /** From the partner app's start to the corporate e-mail step. */
    private fun toTheEmail(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = AppDriver.start(Intent(context, MainActivity::class.java)) as MainActivity
        // Waits until the navigation graph is on the partner's own login destination.
        waitFor { AppDriver.host(main).navController.currentDestination?.id?.takeIf { it == R.id.acciona_login } }
        shows("Sign up")
        compose.onNodeWithText("Sign up").performClick()
        shows("I am an employee")
        compose.onNodeWithText("I am an employee").performClick()
        shows("* Corporate e-mail")
        return main
    }

    private fun toTheCode(email: String): MainActivity {
        val main = toTheEmail()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(email)
        compose.onNodeWithText("Confirm").performClick()
        shows("Check your e-mail inbox")
        return main
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /**
     * Unlike PartnerLoginTest's copy, the text must match whole, not as a substring.
     */
    private fun shows(text: String) {
        try {
            waitFor { runCatching { compose.onAllNodes(hasText(text)).onFirst().assertExists() }.getOrNull() }
        } catch (e: IllegalStateException) {
            throw AssertionError("No \"$text\" on screen: " + compose.onAllNodes(isRoot()).printToString(), e)
        }
    }
}
