/*
 * Runs the whole program once under Robolectric against StubBackend. It grants the notification
 * permission, launches MainActivity, optionally fills the login form from system properties, then
 * follows the first activity it starts and waits for its content. The decor view and any shown
 * dialogs are drawn onto one bitmap saved as screen.png. The activity's name and every shown text,
 * from both views and Compose semantics, go to screen.txt. settle runs after each step that can
 * start work, advancing the compose rule's clock along with the looper.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.StubBackend
import java.io.File
import testsupport.views

/**
 * The start command (`mvn test -Dtest=ProgramStart`, README): starts the stub backend, launches MainActivity, lets
 * the program go through its own start and writes a PNG of the screen it reaches, and its texts, to target/start/.
 * With -Dstart.email and -Dstart.password it also logs in through the login form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ProgramStart {

    /** Drives Compose's frames: the home's loading animation never lets the main looper settle without it. */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        StubBackend.start()
        // the member allows notifications when the launch screen asks
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // setup runs the activity through create, start and resume. visible attaches its window so
        // its views measure and draw.
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        settle()
        val email = System.getProperty("start.email")
        if (!email.isNullOrEmpty()) {
            val root = activity.window.decorView
            // The first two EditText views in tree order are taken as email and password. A
            // missing start.password leaves the second one empty.
            val fields = views(root).filterIsInstance<android.widget.EditText>()
            fields[0].setText(email)
            fields[1].setText(System.getProperty("start.password", ""))
            views(root).filterIsInstance<android.widget.Button>().first { it.isShown }.performClick()
            settle()
        }
        // the program may have moved on to another activity (home)
        val next = shadowOf(activity).nextStartedActivity
        if (next?.component != null) {
            // Robolectric does not launch started activities by itself, so the next one is built
            // from its recorded intent, and that intent is handed to it.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().visible().get()
            settle()
            // the home's tab loads its content: the screen is drawn once no spinner shows, or a dialog (the club's
            // ad) stands over it, as a member sees it
            var waits = 0
            // waits++ < 30 allows at most 30 rounds, for waits 0 to 29. The loop stops early once
            // a dialog shows or no Compose root still holds an indeterminate progress node.
            while (waits++ < 30 && dialogs().isEmpty() &&
                views(activity.window.decorView).any { it is ViewRootForTest && it.semanticsOwner.unmergedRootSemanticsNode.loading() }) {
                compose.waitForIdle()
                settle()
            }
        }
        val dir = File(System.getProperty("start.dir", "target/start")).apply { mkdirs() }
        val view = activity.window.decorView
        // At xhdpi one dp is two pixels, so the screen's 360dp width becomes a bitmap 720 pixels
        // wide.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view.draw(canvas)
        // the dialogs over the screen, centred on it
        val roots = listOf(view) + dialogs().map { it.window!!.decorView }
        roots.drop(1).forEach { root ->
            canvas.save()
            // Each dialog is centred: a 600px-wide dialog over a 720px screen shifts by (720 −
            // 600) / 2 = 60. save and restore undo the shift before the next dialog is drawn.
            canvas.translate((view.width - root.width) / 2f, (view.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality argument of 100 has no effect.
        File(dir, "screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Texts come from shown, non-empty TextViews and from each Compose host's unmerged
        // semantics tree, with the screen first and the dialogs after it.
        val texts = roots.flatMap { views(it) }.flatMap { v ->
            when {
                v is TextView && v.isShown && v.text.isNotEmpty() -> listOf(v.text.toString())
                v is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.texts()
                else -> emptyList()
            }
        }
        File(dir, "screen.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        println("Reached ${activity.javaClass.name}; wrote ${dir.absolutePath}/screen.png and screen.txt")
    }

    /**
     * Dialogs from the shadow's list are kept only while their isShowing is still true.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Lets the main looper and the program's background calls run until the screen settles. */
    private fun settle() {
        // Forty rounds of 50 ms advance up to 2 s of both Compose clock and real time. The sleep
        // gives background threads time to answer.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(50)
        }
    }

    /**
     * True if this node or any descendant reports an indeterminate progress range, as a spinner
     * does.
     */
    private fun SemanticsNode.loading(): Boolean =
        config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate || children.any { it.loading() }

    /**
     * Gathers Text entries and any EditableText depth first, so the contents of fields are
     * included.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            children.flatMap { it.texts() }
}
