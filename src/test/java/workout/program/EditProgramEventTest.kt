package workout.program

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.WorkoutStore
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText
import workout.HomeRoutes

/**
 * An activity of the member's program is edited: its screen's edit icon opens the edit
 * form, a new date picked there is saved, and the backend keeps it.
 */
@RunWith(AndroidJUnit4::class)
class EditProgramEventTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anActivityEditedToAnotherDateIsSaved() {
        // The club's buttons write in black
        backend.store.apps.getValue("1000").customApp.getAsJsonObject("appearance").addProperty("buttonTextColor", "#000000")
        HomeRoutes(compose, backend).program()
        compose.waitForText(text(R.string.txt_week_number, 1)).performClick()
        compose.waitForText("Paseo activo").performClick()
        AppDriver.waitFor {
            compose.waitForIdle()
            compose.onAllNodesWithContentDescription(text(R.string.txt_details)).fetchSemanticsNodes().takeIf { it.isNotEmpty() }
        }
        // The event's edit icon (its semantics click: the event's sheet takes the injected touch)
        compose.onAllNodesWithContentDescription(text(R.string.txt_details)).onFirst().performSemanticsAction(SemanticsActions.OnClick)

        // The form's date field opens the date picker; 2030-05-20 is picked
        compose.waitForText(text(R.string.txt_activity_edit_details))
        compose.onAllNodesWithText(text(R.string.txt_date_title)).onLast().performClick()
        val picker = AppDriver.waitFor { compose.waitForIdle(); ShadowDialog.getLatestDialog() as? DatePickerDialog }
        picker.updateDate(2030, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The form shows the picked day
        compose.waitForText("20/05/2030")
        // and its save button writes in the club's button colour
        val save = compose.onAllNodesWithText(text(R.string.btn_txt_save)).onLast().captureToImage().asAndroidBitmap()
        assertEquals(true, (0 until save.width).any { x -> save.getPixel(x, save.height / 2).let { Color.red(it) + Color.green(it) + Color.blue(it) < 90 } })
        compose.onAllNodesWithText(text(R.string.btn_txt_save)).onLast().performClick()

        val saved = AppDriver.waitFor {
            compose.waitForIdle()
            synchronized(backend.store) {
                WorkoutStore.programEvent(backend.store.workout.assigned.first { it.id == "ap-1" }.template, "pd-2")
                    ?.get("dateTimeStarts")?.asString
            }
        }
        // The form's date is the centre's day, sent as UTC (the day before for an hour past midnight east of UTC)
        assertEquals(true, saved.substring(0, 10) in setOf("2030-05-19", "2030-05-20"))
    }
}
