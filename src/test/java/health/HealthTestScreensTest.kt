/*
 * Drives HealthTestActivity through each health test type reachable from the profile and checks
 * what its lists and charts show for the data in the stub backend. openFromProfile adds the test's
 * section to the app's profile configuration, logs in through ProfileRoute and returns the started
 * activity; each test then waits for its RecyclerView to bind and inspects the chart's data sets,
 * the rows' texts and the taps' effects. texts flattens a view tree depth-first, so a label's
 * neighbours in the list are the texts next to it on screen. The report tests share one helper
 * because all three types use the same list.
 */
package health

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.AppDriver.waitFor
import testsupport.findAll

/**
 * The health tests (HealthTestActivity): the blood pressure readings from the backend in the app's
 * line chart, the latest figures and one row per reading; the test's information message; the
 * member's PAR-Q answers; the Rockport, Cooper and flexibility tests' chart and rows with their legend; the VO2max
 * tests; a nutrition analysis's, a test battery's and a follow-up's report opened in the browser.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp")
class HealthTestScreensTest {

    // The home screen behind runs Compose animations: the rule's clock lets the looper go idle
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 runs the app rule inside the compose rule above.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun theReadingsShowInTheChartAndTheList() {
        val screen = openBloodPressure()
        // The wait ends only once an adapter is set and more than one child is attached, so the
        // chart header and at least one reading row exist.
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_blood_pressure_test)?.takeIf { it.adapter != null && it.childCount > 1 } }

        // The app's chart code draws one line each for systolic, diastolic and heart rate
        val chart = list.findViewById<LineChartExt>(R.id.line_chart_blood_pressure_test)
        // The !! fails the test if the chart was never given data.
        val lines = chart.data!!.dataSets
        assertEquals(3, lines.size)
        // Systolic values run oldest first, so the last one, 118, is the latest reading shown in
        // the figures below.
        assertEquals(listOf(128f, 124f, 118f), lines[0].entries.map { it.y })
        // The third data set holds heart rate; its last value 64 matches the row text with 64.0
        // bpm.
        assertEquals(listOf(72f, 68f, 64f), lines[2].entries.map { it.y })
        // The x label at index 0 is the oldest reading's day and month, the same date the list
        // shows in full as 15/01/2025.
        assertEquals("15/01", chart.xAxis.getFormattedLabel(0f))
        // The latest reading's figures
        assertEquals("118.0", list.findViewById<TextView>(R.id.tv_systotic_value).text.toString())
        assertEquals("77.0", list.findViewById<TextView>(R.id.tv_diastotic_value).text.toString())

        // One flat list of every TextView in the RecyclerView, in on-screen order.
        val texts = texts(list)
        assertTrue(texts.contains("15/01/2025"))
        assertTrue(texts.contains("Heart rate: 64.0 bpm"))
        // Each reading carries the legend of the categories
        assertTrue(texts.contains("Hypertension"))
    }

    @Test
    fun theInformationMessageStaysClosedOnceClosed() {
        val screen = openBloodPressure()
        // The message view is looked up once; the same instance is checked after the wait and
        // after the close tap.
        val snack = screen.findViewById<View>(R.id.snackbar_health_test)
        waitFor { snack.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(
            screen.getString(R.string.txt_blood_pressure_snack_title),
            snack.findViewById<TextView>(R.id.tv_snack_health_test_title).text.toString()
        )
        // Closing must hide it at once, without a wait, for the next assertion to hold.
        snack.findViewById<View>(R.id.button_snack_health_test_close).performClick()
        assertEquals(View.GONE, snack.visibility)

        // Starting the screen anew with a direct intent shows that the closed state outlives the
        // first activity.
        val again = AppDriver.start(intentFor(screen))
        // Lets the new screen finish loading before its message is checked.
        AppDriver.idle()
        assertEquals(View.GONE, again.findViewById<View>(R.id.snackbar_health_test).visibility)
    }

    @Test
    fun theParQAnswersAreListedInOrder() {
        val screen = openFromProfile(ProfileTabCustomizationType.PAR_Q, "PAR-Q")
        // More than three children are needed so the title and the question rows being read are
        // all bound.
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_par_q)?.takeIf { it.adapter != null && it.childCount > 3 } }

        val texts = texts(list)
        assertTrue(texts.contains(screen.getString(R.string.txt_parq_test_title)))
        // In the flattened texts a question's number comes just before it and its answer just
        // after, so indexOf ± 1 reads them.
        assertEquals("Question 3", texts[texts.indexOf("Do you take medicine for your blood pressure?") - 1])
        assertEquals("Answer: Yes", texts[texts.indexOf("Do you take medicine for your blood pressure?") + 1])
        assertEquals("Answer: No", texts[texts.indexOf("Do you feel pain in your chest when you do physical activity?") + 1])
        // PAR-Q has no information message
        assertEquals(View.GONE, screen.findViewById<View>(R.id.snackbar_health_test).visibility)
    }

    @Test
    fun theRockportTestsShowInTheChartAndOpenTheirLegend() {
        // Each test type adds its own section, named here, to the profile before logging in.
        val screen = openFromProfile(ProfileTabCustomizationType.ROCKPORT_TEST, "Rockport")
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_rockport_test)?.takeIf { it.adapter != null && it.childCount > 2 } }

        val chart = list.findViewById<LineChartExt>(R.id.line_chart_health_test)
        // A single data set holds one VO2max value per test, oldest first.
        assertEquals(listOf(38.42f, 41.7f), chart.data!!.dataSets.single().entries.map { it.y })
        // Index 1 is the second test, so its label is that test's day and month.
        assertEquals("22/04", chart.xAxis.getFormattedLabel(1f))
        // Child 0 is the chart header, so child 1 is the first test row.
        val row = list.getChildAt(1)
        val texts = texts(row)
        // The row shows its value with a decimal comma (38,42) while the chart keeps the float
        // 38.42; the message lists the texts found if the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("10/02/2025", "VO2max: 38,42 ml/kg/min", "VO2max (ml/kg/min)", "Excellent", "> 42")))
        // The row's legend closes and opens again on a tap
        val legend = row.findViewById<View>(R.id.layout_content_table)
        row.performClick()
        assertEquals(View.GONE, legend.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, legend.visibility)
    }

    @Test
    fun theCooperTestsShowTheirDistanceInTheChartAndTheRows() {
        val screen = openFromProfile(ProfileTabCustomizationType.COOPER_TEST, "Cooper")
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_cooper_test)?.takeIf { it.adapter != null && it.childCount > 2 } }

        // The centre counts in metres: the chart shows the metres run
        val chart = list.findViewById<LineChartExt>(R.id.line_chart_health_test)
        // The Cooper values are distances, 2350 and 2510.5 metres, not VO2max.
        assertEquals(listOf(2350f, 2510.5f), chart.data!!.dataSets.single().entries.map { it.y })
        assertEquals("Cooper", list.findViewById<TextView>(R.id.tv_health_test_title).text.toString())
        assertTrue(texts(list.getChildAt(1)).containsAll(listOf("20/01/2025", "2350 m", "Distance (m)", "Good", ">= 2400")))

        // A row bound again shows its legend once
        list.adapter!!.notifyDataSetChanged()
        // Each try that finds a layout still pending idles the main looper for 20 ms before
        // checking again.
        waitFor { list.takeIf { !it.isLayoutRequested } ?: run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); null } }
        // A single "Good" means the legend was replaced, not appended, on the rebind.
        assertEquals(1, texts(list.getChildAt(1)).count { it == "Good" })
    }

    @Test
    fun theVo2maxTestsShowInTheChartAndTheRows() {
        val screen = openFromProfile(ProfileTabCustomizationType.VO2_MAX_TEST, "VO2max")
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_vo2_test)?.takeIf { it.adapter != null && it.childCount > 2 } }

        val chart = list.findViewById<LineChartExt>(R.id.line_chart_health_test)
        // As with the other tests, the chart holds one value per test, oldest first.
        assertEquals(listOf(39.5f, 42.25f), chart.data!!.dataSets.single().entries.map { it.y })
        assertEquals("VO2max", list.findViewById<TextView>(R.id.tv_health_test_title).text.toString())
        // Child 2 is the second test row; its texts are exactly the date, the value with a decimal
        // comma and the unit.
        assertEquals(listOf("05/05/2025", "42,25", "ml/kg/min"), texts(list.getChildAt(2)))
    }

    @Test
    fun theFlexibilityTestsShowTheWomensRangesOfTheirCategories() {
        val screen = openFromProfile(ProfileTabCustomizationType.FLEXIBILITY_TEST, "Flexibility")
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_flexibility_test)?.takeIf { it.adapter != null && it.childCount > 2 } }

        val chart = list.findViewById<LineChartExt>(R.id.line_chart_health_test)
        // The values 24.5 and 29 are centimetres; the second row below shows 29 cm.
        assertEquals(listOf(24.5f, 29f), chart.data!!.dataSets.single().entries.map { it.y })
        // Ana is a woman (stored gender 1): each category shows its second range
        val row = texts(list.getChildAt(2))
        assertTrue("a woman's ranges in $row", row.containsAll(listOf("12/05/2025", "29 cm", "Category", "Poor", "< 21", "Average", "21-31", "Good", "> 31")))
        // "< 17" would appear only if the other set of ranges were shown.
        assertTrue("no man's range in $row", "< 17" !in row)
    }

    @Test
    fun theStrengthTestsShowOneMuscleGroupATab() {
        val screen = openFromProfile(ProfileTabCustomizationType.ONE_RM_TEST, "Strength")
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_strength_info)?.takeIf { it.adapter != null && it.childCount > 2 } }

        // The tabs live inside the list's first child, the header, which holds exactly one
        // TabLayout.
        val tabs = list.getChildAt(0).findAll(TabLayout::class.java).single()
        // One tab per muscle group found in the member's tests, in this order.
        assertEquals(listOf("Chest", "Legs"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Repetitions and weight, oldest first; the rows newest first with their series
        val chart = list.findViewById<LineChartExt>(R.id.line_chart_strength_info)
        // Two data sets, repetitions then weight, each oldest first: 10 and 10 reps, 40 and 45 kg.
        assertEquals(listOf(listOf(10f, 10f), listOf(40f, 45f)), chart.data!!.dataSets.map { set -> set.entries.map { it.y } })
        // The newest test, 45 kg, is the first row.
        assertTrue(texts(list.getChildAt(1)).containsAll(listOf("28/04/2025", "Weight 45 kg", "Repetitions 10", "%1RM", "75", "44")))

        // Another group's tab shows its tests, and the first group's tab brings them back
        tabs.getTabAt(1)!!.select()
        // The legs group has one test, so the list holds the header and one row.
        val legs = waitFor { list.takeIf { it.childCount == 2 && texts(it.getChildAt(1)).contains("Weight 90 kg") } }
        // The header is rebound with the list, so its TabLayout is looked up again instead of
        // reusing the old reference.
        val legsTabs = legs.getChildAt(0).findAll(TabLayout::class.java).single()
        assertEquals("Legs", legsTabs.getTabAt(legsTabs.selectedTabPosition)!!.text.toString())
        legsTabs.getTabAt(0)!!.select()
        // Back on the first tab the list has the header and the two chest tests again, newest
        // first.
        waitFor { list.takeIf { it.childCount == 3 && texts(it.getChildAt(1)).contains("Weight 45 kg") } }
    }

    @Test
    fun theBodyMeasurementsShowOneBodyPartATab() {
        val screen = openFromProfile(ProfileTabCustomizationType.MEASUREMENTS, "Measurements")
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_measurements_info)?.takeIf { it.adapter != null && it.childCount > 2 } }

        // Here the tabs are body parts taken from the member's measurements.
        val tabs = list.getChildAt(0).findAll(TabLayout::class.java).single()
        assertEquals(listOf("Waist", "Chest"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val chart = list.findViewById<LineChartExt>(R.id.line_chart_measurements_info)
        // The waist measurements, 74.5 then 72 cm.
        assertEquals(listOf(74.5f, 72f), chart.data!!.dataSets.single().entries.map { it.y })
        // The first row holds the first chart value, shown with two decimals and a comma as 74,50
        // cm.
        assertEquals(listOf("13/01/2025", "74,50 cm", "Perimeter"), texts(list.getChildAt(1)))

        tabs.getTabAt(1)!!.select()
        // The chest has a single measurement, 88 cm, so the list holds the header and one row.
        waitFor { list.takeIf { it.childCount == 2 && texts(it.getChildAt(1)).contains("88 cm") } }
    }

    @Test
    fun aFollowUpReportOpensInTheBrowser() = theReportOpensInTheBrowser(
        ProfileTabCustomizationType.FOLLOW_UP, "Follow-up", "02/06/2025", "Quarterly follow-up with your trainer",
        "https://reports.sportclub.test/501/follow-up-2025-06.pdf"
    )

    @Test
    fun aNutritionReportOpensInTheBrowser() = theReportOpensInTheBrowser(
        ProfileTabCustomizationType.NUTRITION_ANALYSIS, "Nutrition", "18/03/2025", "Body composition and diet plan",
        "https://reports.sportclub.test/501/nutrition-2025-03.pdf"
    )

    @Test
    fun aTestBatteryReportOpensInTheBrowser() = theReportOpensInTheBrowser(
        ProfileTabCustomizationType.TORRONO_BATTERY, "Battery", "07/04/2025", "Spring fitness battery",
        "https://reports.sportclub.test/501/battery-2025-04.pdf"
    )

    /**
     * Shared by the follow-up, nutrition and test battery cases, which all bind the same
     * nutritional analysis list.
     */
    private fun theReportOpensInTheBrowser(type: ProfileTabCustomizationType, name: String, date: String, report: String, file: String) {
        val screen = openFromProfile(type, name)
        // Child 0 is the header; the wait needs at least one report row after it.
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.rv_nutritional_analysis)?.takeIf { it.adapter != null && it.childCount > 1 } }

        val row = list.getChildAt(1)
        // A report row shows nothing but its date and its description.
        assertEquals(listOf(date, report), texts(row))
        // Tapping the download icon opens the report's file through an ACTION_VIEW intent instead
        // of downloading it in the app.
        row.findViewById<View>(R.id.iv_resource_download).performClick()
        // Robolectric records the intent the screen started, which nextStartedActivity returns.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(file, opened.dataString)
    }

    /**
     * The blood pressure section is named as the profile shows it.
     */
    private fun openBloodPressure() = openFromProfile(ProfileTabCustomizationType.BLOOD_PRESSURE, "Tensión arterial")

    /** The centre's profile tab has a section for the test: the member opens it there. */
    private fun openFromProfile(type: ProfileTabCustomizationType, name: String): Activity {
        // Changes go to the running stub backend before login, so the profile reads the added
        // section.
        val backend = AppDriver.backend()
        // Edits happen under the store's lock, the same lock the other tests take when reading it.
        synchronized(backend.store) {
            // App "1000" is the custom app whose profile configuration the logged-in member
            // receives.
            backend.store.apps.getValue("1000").customApp.getAsJsonObject("profile").getAsJsonArray("sections").add(
                JsonObject().apply {
                    // The section's id is built from the type id; order 3 and the active flag let
                    // the profile list it, and the name is the text ProfileRoute taps.
                    addProperty("id", "ps-${type.id}"); addProperty("type", type.id); addProperty("order", 3)
                    addProperty("isActive", true); addProperty("name", name); add("elements", JsonArray())
                }
            )
        }
        // ProfileRoute logs in, opens the progress tab and taps the entry with this name.
        val screen = ProfileRoute.open(compose, name)
        // Compares class names, so the check holds whatever activity the tap starts.
        assertEquals(HealthTestActivity::class.java.name, screen.javaClass.name)
        return screen
    }

    /**
     * Builds the intent the profile would send, with the test type in HealthTestArguments under
     * the healthTestArguments key; blood pressure is the default.
     */
    private fun intentFor(from: Activity, type: ProfileTabCustomizationType = ProfileTabCustomizationType.BLOOD_PRESSURE) =
        Intent(from, HealthTestActivity::class.java).apply {
            putExtras(bundleOf("healthTestArguments" to HealthTestArguments(typeHealthTest = type)))
        }

    /**
     * Walks the view tree depth-first in child order, so texts come out in the order the views sit
     * in their parents; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
