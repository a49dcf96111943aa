/*
 * Drives the app end to end under Robolectric for the job tests. backend reseeds the stub server,
 * startOnLogin and logIn work the real login form, and startNext and start turn each intent the
 * app fires into a live activity. Every activity built here goes into one shared map of
 * controllers, which closeAll destroys and comeBackTo runs through a pause-to-resume cycle. All
 * waiting goes through waitFor, which idles the main looper and polls, because the backend answers
 * on other threads. AppRule wraps this around each test: the backend comes up before it, and after
 * it the screens close and the saved session is cleared.
 */
package testsupport

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.repository.LogoutRepository
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.login.fragment.AccountSelectorFragment
import login.LoginFragment
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.StubBackend

/**
 * Drives the program as a member does, for the job tests: the stub backend, the start from MainActivity, the real
 * login form, and the activities that the program starts.
 */
object AppDriver {

    /** Starts (or reseeds) the stub backend and lets the launch screen's notification request pass. */
    fun backend(): StubBackend {
        // Screens left from a previous test are destroyed before the backend they talk to is reset
        // under them.
        closeAll()
        val backend = StubBackend.start()
        // Puts the stub's store back to its seed, so one test's changes never reach the next.
        backend.reset()
        // The grant is made on the application's shadow, so every activity built later sees it
        // already granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return backend
    }

    /** Closes the screens that the test started, so that their view models' pending work ends with them. */
    fun closeAll() {
        // runCatching keeps one controller that fails to destroy from stopping the rest, and the
        // map is still cleared.
        started.values.forEach { runCatching { it.destroy() } }
        started.clear()
    }

    /** Starts the program from MainActivity and waits for the login form. */
    fun startOnLogin(): MainActivity {
        // setup() takes the activity through create, start and resume, so the nav graph is
        // attached before the wait below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Registered so that closeAll destroys it with the others.
        val activity = controller.get().also { started[it] = controller }
        // takeIf turns any destination other than R.id.login into null, so polling goes on until
        // the login form is current.
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.login } }
        return activity
    }

    /** Types into the login form's fields and presses its button. */
    fun logIn(activity: MainActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.et_login_username).setText(email)
        activity.findViewById<EditText>(R.id.et_login_password).setText(password)
        // The cast holds only while the login is the nav host's primary navigation fragment.
        val fragment = host(activity).childFragmentManager.primaryNavigationFragment as LoginFragment
        fragment.binding.button.performClick()
    }

    /** On the account selector that the login opens for a member of several centres, chooses row [row] and goes on. */
    fun chooseAccount(activity: MainActivity, row: Int) {
        // as? yields null while the login is still current, so the wait continues instead of
        // failing the cast.
        val fragment = waitFor { host(activity).childFragmentManager.primaryNavigationFragment as? AccountSelectorFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_account_selector)
        // Rows bind only after a measure and layout; without it findViewHolderForAdapterPosition
        // stays null for every row.
        layOut(list)
        waitFor { list.findViewHolderForAdapterPosition(row)?.itemView }
            .findViewById<View>(R.id.item_login_click_account_selector).performClick()
        fragment.requireView().findViewById<View>(R.id.button_account_selector_continue).performClick()
    }

    /** From the program's start through the real login to the activity that it opens (home for most members). */
    fun logInToHome(email: String = "ana@sportclub.test", password: String = "Ana.2024"): Activity {
        val main = startOnLogin()
        logIn(main, email, password)
        // Whatever MainActivity fires after the login is built here, so the activity returned is
        // the one the login chose to open.
        return startNext(main)
    }

    /** Builds and starts the activity that [from] started last, as Android would. */
    fun startNext(from: Activity): Activity {
        // nextStartedActivity removes the intent from the shadow's queue, so an intent with no
        // component is dropped and the next one is examined.
        val intent = waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
        return start(intent)
    }

    /**
     * Keyed by activity instance; closeAll and comeBackTo work only on activities built through
     * this object.
     */
    private val started = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Starts the activity of [intent]; one that clears the task closes the screens started before, as Android does. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // Tests the one flag bit: an intent with CLEAR_TASK and NEW_TASK gives a nonzero result,
        // so every earlier screen, including the one that fired it, is destroyed first.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) closeAll()
        // The non-null assertion throws for an implicit intent; startNext passes only intents that
        // have a component.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Passing the intent to buildActivity lets the activity read its extras as it would when
        // the system launches it.
        val controller = Robolectric.buildActivity(type, intent).setup().visible()
        // Idling after the start runs the work the activity posted before the caller looks at its
        // views.
        return controller.get().also { started[it] = controller; idle() }
    }

    /** The member comes back to [activity] (started by [start]) from a screen that it opened. */
    fun comeBackTo(activity: Activity) {
        // getValue throws for an activity not built here; replaying pause, stop, restart, start
        // and resume makes the activity run the callbacks it gets when a member returns from
        // another screen.
        started.getValue(activity).pause().stop().restart().start().resume()
        idle()
    }

    fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Runs every task due now on the main looper without moving its clock; delayed tasks stay
     * queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives a result; the backend answers on other threads. */
    fun <T> waitFor(value: () -> T?): T {
        // The deadline is wall time, ten seconds from the first look, not looper time.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            // The first non-null result ends the wait; a lambda that never returns one runs until
            // the deadline.
            value()?.let { return it }
            // The failure message carries the text of the app's latest toast, or null if none was
            // shown.
            check(System.currentTimeMillis() < deadline) { "Timed out waiting; toast " + ShadowToast.getTextOfLatestToast() }
            // The sleep gives the backend's threads time to answer between looks.
            Thread.sleep(20)
        }
    }
}

/**
 * A job test's stub backend, reseeded before each test; after it the test's screens close and the member's saved
 * session is cleared (Koin keeps its preferences from one test to the next). Beside a compose rule it goes inside it
 * (`@get:Rule(order = 1)`), so that the screens close while the compose rule still runs and leave no frame drawing.
 */
class AppRule : ExternalResource() {
    /**
     * Set in before; reading it before the rule has run throws.
     */
    lateinit var backend: StubBackend

    override fun before() {
        backend = AppDriver.backend()
    }

    override fun after() {
        AppDriver.closeAll()
        // Koin is still up at this point, because TestApp stops the old context only when the next
        // test's application is created.
        GlobalContext.get().get<LogoutRepository>().clearPreferences()
    }
}
