/*
 * Shows ResultScreenFragment as a dialog in a bare themed activity and taps its buttons. show()
 * builds the activity, hands the fragment its ResultData and idles the looper so the dialog's view
 * exists before the test looks up buttons by id. The first test checks that the confirming button
 * runs listener1 while the default button runs nothing, and that both close the screen; the second
 * checks that the three answers each report their own index to the IntListener.
 */
package core

import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialogs.ResultScreenFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testsupport.AppDriver

/**
 * The result screen that bookings, cancellations and exercises answer with: each button runs the
 * listener its ResultData sets, and an answer without one only closes the screen.
 */
@RunWith(AndroidJUnit4::class)
class ResultScreenTest {

    /**
     * Builds, themes and sets up an activity, then shows a new fragment carrying data; every call
     * gives a fresh activity and fragment.
     */
    private fun show(data: ResultData): ResultScreenFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup runs onCreate, so the fragment's layouts inflate
        // with the app's style attributes.
        controller.get().setTheme(R.style.Theme_MyApp)
        val activity = controller.setup().get()
        return ResultScreenFragment().also {
            it.resultData = data
            it.show(activity.supportFragmentManager, "")
            // Lets the fragment transaction commit so requireView() has a view.
            AppDriver.idle()
        }
    }

    @Test
    fun yesRunsTheConfirmationAndNoOnlyCloses() {
        var confirmed = 0
        val question = ResultData(
            title = "Cancel booking", subtitle = "Are you sure?", text1 = "The place is freed",
            textButton1 = "Yes", textButton2 = "No",
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT, level = LevelResultScreen.WARNING,
            listener1 = ResultScreenFragment.VoidCallback { confirmed++ }
        )
        val answered = show(question)
        // The first answer's button carries the first text, "Yes".
        val yes = answered.requireView().findViewById<Button>(R.id.item_button_text_button)
        assertEquals("Yes", yes.text.toString())
        yes.performClick()
        AppDriver.idle()
        assertEquals(1, confirmed)
        // isAdded is false once the fragment has been dismissed.
        assertFalse("Yes closes the question", answered.isAdded)

        // A second fragment for the same question, since the first one has already closed.
        val fragment = show(question)
        val no = fragment.requireView().findViewById<Button>(R.id.btn_result_screen_default)
        assertEquals("No", no.text.toString())
        no.performClick()
        AppDriver.idle()
        // Still 1: the "No" button ran no listener.
        assertEquals(1, confirmed)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun theThreeAnswersGiveOptionsZeroToTwo() {
        val options = mutableListOf<Int>()
        val fragment = show(ResultData(
            textButton1 = "Too hard", textButton2 = "Not understood", textButton3 = "Not for me",
            type = TypeResultScreen.TRIPLE_BUTTON_TEXT, level = LevelResultScreen.ERROR,
            listenerOption = ResultScreenFragment.IntListener { options += it }
        ))
        val root = fragment.requireView()
        // The middle, default and top buttons report 1, 2 and 0 in turn, hence the expected [1, 2,
        // 0].
        root.findViewById<Button>(R.id.item_triple_button_text_button_middle).performClick()
        root.findViewById<Button>(R.id.btn_result_screen_default).performClick()
        root.findViewById<Button>(R.id.item_triple_button_text_button_top).performClick()
        assertEquals(listOf(1, 2, 0), options)
        // The content frame holds a single child, the one triple-button layout.
        assertTrue(root.findViewById<FrameLayout>(R.id.frame_content).childCount == 1)
    }
}
