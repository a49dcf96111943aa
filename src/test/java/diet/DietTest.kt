package diet

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.calendaritem.ItemDaySelector
import com.zalnerix.common.customutils.CustomCompactSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.findAll
import testsupport.AppRule

/**
 * The day's diet: the home tab's diet card opens DietActivity on today's menu of the member's diet
 * (training day), where an intake is marked eaten, swapped for another and its note read; the rest
 * day and another date keep their own menus, to be ticked only today. Without a consent the card's button
 * leads to it, and past it to the generation form or, where members may not generate a diet, to the word
 * that there is none.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1500dp") // the whole day's menu on screen
class DietTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun theDaysMenuIsEatenSwappedAndItsNoteRead() {
        val backend = clubWithADietSection()
        val home = AppDriver.logInToHome()
        // The card shows the kcal eaten today and opens the day
        shown("Calories consumed").performClick()
        val diet = AppDriver.startNext(home)
        val list = diet.findViewById<RecyclerView>(R.id.rv_diet_list)
        AppDriver.waitFor { list.adapter?.takeIf { it.itemCount == 4 } }
        val plan = synchronized(backend.store) { backend.store.diet.day(501, today()) }
        val training = plan.getAsJsonObject("workoutDiet")
        assertEquals("of ${training.get("kcalsObjetive").asDouble.toInt()} kcal", diet.text(R.id.tv_diet_info_kcal_total))
        assertEquals("0 kcal", diet.text(R.id.tv_diet_info_kcal_consumed))

        // Breakfast eaten: the server counts its energy
        compose.onAllNodes(isToggleable())[0].performClick()
        val breakfast = training.getAsJsonArray("intakes")[0].asJsonObject
        AppDriver.waitFor { diet.text(R.id.tv_diet_info_kcal_consumed).takeIf { it != "0 kcal" } }
        assertEquals("${Math.round(breakfast.get("kcals").asDouble)} kcal", diet.text(R.id.tv_diet_info_kcal_consumed))

        // Lunch opened and swapped for the next lunch of the list
        val lunchName = training.getAsJsonArray("intakes")[1].asJsonObject.get("name").asString
        frames { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        frames { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.hasText("Swap for another") } }
            .findAll(MaterialCardView::class.java).single().performClick()
        frames { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { !it.hasText(lunchName) } }
        assertEquals(1, list.findViewHolderForAdapterPosition(1)!!.itemView.count { it == "Lentejas estofadas con ensalada" })

        // The dinner, which has no note, opened and then the breakfast: the breakfast's row, redrawn in the
        // dinner's old one, still shows its note
        for (position in listOf(3, 0)) {
            val row = frames { list.findViewHolderForAdapterPosition(position) }
            row.itemView.performClick()
            frames { list.findViewHolderForAdapterPosition(position)?.takeIf { it !== row && !list.isAnimating } }
        }
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.withText("See note").visibility)

        // The breakfast's note
        frames { list.findViewHolderForAdapterPosition(0) }.itemView.withText("See note").performClick()
        AppDriver.idle()
        val note = AppDriver.waitFor { infoDialog(diet) }
        assertEquals(1, note.count { it == breakfast.get("observation").asString })

        // Another date of the week has its own menu, with nothing eaten and nothing to tick; today's keeps its
        // breakfast
        val days = diet.findAll(ItemDaySelector::class.java)
        val other = days.first { it.getDateAssignedString() != today() }
        other.performClick()
        AppDriver.waitFor { diet.text(R.id.tv_diet_info_kcal_consumed).takeIf { it == "0 kcal" } }
        frames { list.findViewHolderForAdapterPosition(3) }
        val switches = list.findAll(CustomCompactSwitch::class.java)
        assertTrue("Another day's intakes show no switch", switches.none { it.visibility == View.VISIBLE })
        days.first { it.getDateAssignedString() == today() }.performClick()
        AppDriver.waitFor { diet.text(R.id.tv_diet_info_kcal_consumed).takeIf { it != "0 kcal" } }

        // The rest day's tab shows its five intakes
        diet.findAll(TabLayout::class.java).first().getTabAt(1)!!.select()
        AppDriver.waitFor { list.adapter?.takeIf { it.itemCount == 5 } }

        // A day that fails to load (the diet gone) says so
        synchronized(backend.store) { backend.store.diet.plans.remove(501) }
        other.performClick()
        AppDriver.waitFor { diet.findViewById<View>(R.id.frame_loading).takeIf { it.visibility == View.GONE } }
        assertEquals("A day that fails to load says so", "Something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theConsentLeadsToADietGeneratedFromTheLastWeighing() {
        // The centre writes dates as 12.04.1990; the birthdate goes to the backend as 1990-04-12
        val backend = clubWhereTheMemberCreatesADiet("date", "dd.MM.yyyy")
        val home = AppDriver.logInToHome()
        // Without the consent (error 6006) the card offers its button: the consent, then, without a diet, the
        // generation form, whose arrow closes the diet
        var diet = acceptTheConsent(home)
        AppDriver.waitFor { diet.findViewById<EditText?>(R.id.et_diet_generate_weight) }
        diet.findViewById<View>(R.id.toolbar_image_first).performClick()
        assertTrue("The generation form's arrow closes the diet", diet.isFinishing)
        diet = acceptTheConsent(home)

        // The weight comes from the last weighing, the height and birthdate from settings
        val weight = AppDriver.waitFor {
            diet.findViewById<EditText?>(R.id.et_diet_generate_weight)?.takeIf { it.text.isNotEmpty() }
        }
        val last = synchronized(backend.store) {
            backend.store.account(501)!!.home!!.getAsJsonArray("weighings").map { it.asJsonObject }
                .maxBy { it.get("dateScale").asString }.get("weight").asDouble
        }
        val prefilled = weight.text.toString()
        assertEquals(last, prefilled.replace(',', '.').toDouble(), 0.001)
        assertEquals("168", diet.text(R.id.et_diet_generate_height_internacional_information))
        diet.pick(R.id.tv_diet_generate_spinner_gender, 1)
        diet.pick(R.id.spinner_objective, 0)
        diet.pick(R.id.spinner_when_training, 0)
        val generate = diet.findAll(Button::class.java).first { it.text.toString() == "Generate diet" }
        assertTrue(generate.isEnabled)

        // A weight out of range is refused by the form
        weight.setText("20")
        assertFalse(generate.isEnabled)
        assertEquals("Enter a valid weight", diet.findViewById<TextInputLayout>(R.id.et_diet_generate_weight_layout).error)
        weight.setText(prefilled)
        assertTrue(generate.isEnabled)
        generate.performClick()

        // The new diet's menu of today
        val list = AppDriver.waitFor {
            diet.findViewById<RecyclerView?>(R.id.rv_diet_list)?.takeIf { it.adapter?.itemCount == 4 }
        }
        val menu = synchronized(backend.store) { backend.store.diet.day(501, today()) }
        assertTrue(synchronized(backend.store) { 501 in backend.store.diet.lopdAccepted })
        assertEquals(
            "of ${menu.getAsJsonObject("workoutDiet").get("kcalsObjetive").asDouble.toInt()} kcal",
            diet.text(R.id.tv_diet_info_kcal_total)
        )
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun anImperialGenerationFormShowsTheStoredHeightInFeetAndInches() {
        clubWhereTheMemberCreatesADiet("centimetersText", "in")
        val diet = acceptTheConsent(AppDriver.logInToHome())
        // Her 168 cm are 5 ft 6 in
        AppDriver.waitFor { diet.findViewById<EditText?>(R.id.et_diet_generate_height_feet_information) }
        assertEquals("5", diet.text(R.id.et_diet_generate_height_feet_information))
        assertEquals("6", diet.text(R.id.et_diet_generate_height_inches_information))
    }

    @Test
    fun aMemberWithoutADietIsToldSoOnceTheConsentIsAccepted() {
        val backend = clubWithADietSection()
        synchronized(backend.store) {
            backend.store.diet.lopdAccepted.remove(501)
            backend.store.diet.plans.remove(501)
        }
        val home = AppDriver.logInToHome()
        // The consent's arrow closes the diet
        shown("Quiero mi dieta").performClick()
        val left = AppDriver.startNext(home)
        left.findViewById<View>(R.id.toolbar_image_first).performClick()
        assertTrue("The consent's arrow closes the diet", left.isFinishing)

        // Accepted, with no diet and the centre not letting members generate one: the member is told
        val diet = acceptTheConsent(home)
        val shown = AppDriver.waitFor { infoDialog(diet) ?: diet.findViewById<View?>(R.id.rv_diet_list) }
        val message = "Your centre has not assigned you a diet yet. Ask at reception."
        assertEquals("The member without a diet is told so", 1, shown.count { it == message })
    }

    /** The card's button opens the diet on its consent, which the member accepts. */
    private fun acceptTheConsent(home: Activity): Activity {
        shown("Quiero mi dieta").performClick()
        val diet = AppDriver.startNext(home)
        diet.findAll(Button::class.java).first { it.text.toString() == "I accept" }.performClick()
        return diet
    }

    /** The info dialog (a note, or the no-diet message) shown over the diet. */
    private fun infoDialog(diet: Activity) = (diet as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .first().childFragmentManager.findFragmentByTag("INFO_PERMISSION_DIALOG")?.view

    /** The node with [text] once the home tab has loaded it (the backend answers on other threads). */
    private fun shown(text: String) =
        AppDriver.waitFor { runCatching { compose.onNodeWithText(text).assertExists() }.getOrNull() }

    /** The backend, with the club's home showing a diet section (a picture and a button) and no ad. */
    /** The diet section, with the member free to create a diet and neither consent nor diet yet; [key] set in the regional configuration. */
    private fun clubWhereTheMemberCreatesADiet(key: String, value: String) = clubWithADietSection().also { backend ->
        synchronized(backend.store) {
            backend.store.diet.lopdAccepted.remove(501)
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("canMemberCreateDiet", true)
            backend.store.center(1).settings.getAsJsonObject("regionalConfiguration").addProperty(key, value)
            backend.store.diet.plans.remove(501)
        }
    }

    private fun clubWithADietSection() = app.backend.also { backend ->
        synchronized(backend.store) {
            backend.store.diary.ads.clear()
            backend.store.apps.getValue("1000").customApp.getAsJsonObject("start").getAsJsonArray("sections").add(
                com.google.gson.JsonParser.parseString(
                    """{"id": "s4", "type": 4, "order": 0, "isActive": true, "name": "Nutrición", "elements": [
                        {"id": "e41", "type": 2, "elementType": 0, "order": 1, "isActive": true, "title": "Tu dieta",
                         "subTitle": "Come según tu objetivo", "image": {"url": "https://cdn.example/diet.jpg"}},
                        {"id": "e42", "type": 1, "elementType": 6, "order": 2, "isActive": true, "text": "Quiero mi dieta"}]}"""
                )
            )
        }
    }

    /** Picks the [position]th entry of a dropdown as a tap on its list does. */
    private fun Activity.pick(id: Int, position: Int) {
        val dropdown = findViewById<AutoCompleteTextView>(id)
        dropdown.setText(dropdown.adapter.getItem(position).toString(), false)
        dropdown.onItemClickListener.onItemClick(null, dropdown, position, position.toLong())
        AppDriver.idle()
    }

    /** Waits for [value], letting frames pass so that a list lays out its new rows. */
    private fun <T> frames(value: () -> T?): T = AppDriver.waitFor {
        value() ?: run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); null }
    }

    private fun today() = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.withText(text: String): View = findAll(TextView::class.java).first { it.text.toString() == text }

    private fun View.hasText(text: String) = findAll(TextView::class.java).any { it.text.toString() == text }

    private fun View.count(match: (String) -> Boolean) = findAll(TextView::class.java).count { match(it.text.toString()) }
}
