/*
 * Exercises the rewards flows against the stub backend. Most tests arrive through openRewards,
 * which logs in, taps the centre tab's rewards entry and returns the activity that tap starts.
 * Tests set up the stub's state first, by editing the centre's rewardsSetting JSON or an account's
 * points, and afterwards check both the texts on screen and the points and redeem list the store
 * recorded. The class-wide tall qualifier keeps long screens laid out, and the tutorial test
 * overrides it with a phone size.
 */
package shop

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.tick
import testsupport.AppRule

/**
 * Rewards as Ana reaches them from her centre tab's REWARDS section: the
 * tutorial, her points, the rewards to redeem, a requested reward, the points history and referrals, against
 * the stub's rewards service.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1500dp")
class RewardsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * This is a getter, so every access reads the rule's current backend rather than one captured
     * when the test object was built.
     */
    private val backend get() = app.backend

    private fun tick() = compose.tick()

    private fun waitForText(text: String, substring: Boolean = false) = compose.waitForText(text, substring, clock = true)

    /**
     * Gson's getAsJsonObject returns the child object itself, so addProperty on the result edits
     * centre 1's settings in place. getValue throws if the stub has no centre 1.
     */
    private fun rewardsSetting() = backend.store.centers.getValue(1).settings.getAsJsonObject("rewardsSetting")

    /** Ana logs in and taps her centre tab's rewards section; the screen that it starts. */
    private fun openRewards(): Activity {
        val home = AppDriver.logInToHome()
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Recompensas"))
        waitForText("Recompensas").performClick()
        return AppDriver.startNext(home)
    }

    private fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tick()
    }

    @Test
    fun theRewardsHomeShowsMyPointsAndThePointsHistory() {
        val rewards = openRewards()
        assertEquals("com.zalnerix.rewards.activities.RewardsActivity", rewards.javaClass.name)
        waitForText("1200")
        // No ambassador programme in her centre: no referrals
        compose.onAllNodesWithText("Check your referrals").assertCountEquals(0)

        waitForText("Points history").performClick()
        waitForText("Bonificación")
        waitForText("+1500 points")
        waitForText("-400 points")
        // A movement set by hand names the member of staff
        waitForText("Carla Gil")
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun theRewardsTutorialIsSwipedThroughOnceThenTheRewardsOpen() {
        // Both flags are set before the screen opens, so the rewards entry starts the tutorial
        // activity instead of the rewards home.
        rewardsSetting().addProperty("isTutorialDone", false)
        rewardsSetting().addProperty("isActiveTutorial", true)
        val tutorial = openRewards()
        assertEquals("com.zalnerix.rewards.activities.RewardsTutorialActivity", tutorial.javaClass.name)

        // A node of zero height would still match the text, so the height check proves the button
        // is really laid out on the 720dp screen.
        assertTrue(waitForText("View tutorial").fetchSemanticsNode().size.height > 0)
        waitForText("View tutorial").performClick()
        waitForText("Every visit and class gives you points.")
        // The pager is found as the node that exposes the PageLeft action. Each left swipe moves
        // one page, and the substring match accepts longer page text.
        val pager = SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)
        for (message in listOf("Invite your friends", "Share your link", "Follow your points")) {
            compose.onNode(pager).performTouchInput { swipeLeft() }
            waitForText(message, substring = true)
        }
        // Only the last page's close is enabled: the backend records the tutorial as seen
        compose.onNode(hasClickAction() and isEnabled() and hasAnyAncestor(pager)).performClick()

        // The close starts the rewards home. The tutorial's started activities are polled while
        // ticking the clock, and then the flag stored on account 501 and the tutorial's finishing
        // are checked.
        val rewards = AppDriver.waitFor { tick(); shadowOf(tutorial).nextStartedActivity }
        assertEquals("com.zalnerix.rewards.activities.RewardsActivity", rewards.component!!.className)
        assertTrue(backend.store.account(501)!!.settings.getAsJsonObject("rewardsSetting").get("isTutorialDone").asBoolean)
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun aRewardIsRedeemedForItsPointsAndOneBeyondMyPointsCannotBe() {
        val rewards = openRewards()
        waitForText("View rewards").performClick()
        waitForText("Botella deportiva")
        // Without units and hidden when so: left out
        compose.onAllNodesWithText("Mochila").assertCountEquals(0)

        waitForText("Mes gratis").performClick()
        // The reward's button reads the not-enough text and must be disabled. back then returns to
        // the list for the next reward.
        waitForText("You don't have enough points").assertIsNotEnabled()
        back(rewards)

        waitForText("Botella deportiva").performClick()
        waitForText("Request reward").performClick()
        waitForText("The club will tell you when you can collect it.")
        // The home showed 1200 points and 900 are left, so the bottle took 300. The new redeem
        // entry is appended last, with reward id rw1.
        assertEquals(900, backend.store.rewards.of(501).points)
        assertEquals("rw1", backend.store.rewards.of(501).redeem.last().get("idReward").asString)
        waitForText("Understood").performClick()
        waitForText("Mes gratis")
    }

    @Test
    fun aRedeemTheBackendRefusesShowsTheErrorAndTakesNoPoints() {
        openRewards()
        waitForText("View rewards").performClick()
        waitForText("Botella deportiva").performClick()
        // Ana spent her points elsewhere meanwhile
        backend.store.rewards.of(501).points = 100
        waitForText("Request reward").performClick()

        waitForText("Try again")
        assertEquals(100, backend.store.rewards.of(501).points)
        // The account's redeem list still holds only its one earlier entry, so nothing was added
        // and the 100 points stay.
        assertEquals(1, backend.store.rewards.of(501).redeem.size)
    }

    @Test
    fun aRequestedRewardIsCancelledAndItsPointsComeBack() {
        val home = AppDriver.logInToHome()
        // The home tab's rewards section opens a requested reward as NavActionHandler does
        val redeem = RedeemViewData(
            date = "2025-05-02T10:00:00", idRedeem = "rq1", idRewardRedeem = "rw5",
            description = "Camiseta técnica del club.", points = 400, name = "Camiseta", photo = ""
        )
        // The detail activity is started directly by class name, with the Parcelable redeem under
        // the key the screen reads, so no list has to load first.
        val detail = AppDriver.start(
            Intent().setClassName(home, "com.zalnerix.rewards.activities.RewardsRequestedActivity")
                .putExtra("rewardRequestedNavKey", redeem)
        )
        waitForText("Camiseta")
        // The ISO date in the extra is shown as day/month/year.
        waitForText("Requested on 02/05/2025")

        waitForText("Cancel request").performClick()
        waitForText("Your points will be given back.")
        waitForText("Yes").performClick()

        // takeIf turns false into null, so the wait keeps polling until the detail activity is
        // finishing.
        AppDriver.waitFor { tick(); detail.isFinishing.takeIf { it } }
        // The 400 points come back: 1200 + 400 = 1600. The account's single request is gone, so
        // its redeem list ends empty.
        assertEquals(1600, backend.store.rewards.of(501).points)
        assertTrue(backend.store.rewards.of(501).redeem.isEmpty())
    }

    @Test
    fun anAmbassadorListsTheFriendsSheInvitedAndSharesAGuestPass() {
        // The ambassador flag is what makes the referrals entry appear, whereas the home test
        // expects none.
        rewardsSetting().addProperty("isActiveAmbassador", true)
        val rewards = openRewards()
        waitForText("Check your referrals").performClick()

        waitForText("Iris Pons")
        waitForText("Trial requested")
        // A friend with a guest pass opens it, with its QR
        waitForText("Olga Ferrer").performClick()
        waitForText("Invitation")
        waitForText("Share QR").performClick()

        // Sharing goes through a chooser, so the shared link is read from the inner intent carried
        // in EXTRA_INTENT.
        val share = AppDriver.waitFor { shadowOf(rewards).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The getParcelableExtra overload without a class is deprecated from API 33, so the
        // warning is suppressed.
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://club.example/pase/inv2", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
