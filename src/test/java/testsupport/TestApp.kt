/*
 * Gives every Robolectric-built Application a fresh Koin context: onCreate stops any context a
 * previous test left running, and only then lets App's onCreate start a new one.
 */
package testsupport

import com.Zaltalin.TgApp.application.App
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * The program's Application in the tests: Robolectric builds a new one for each test while Koin's context is
 * static, so an earlier test's Koin is stopped before this one starts its own.
 */
class TestApp : App() {
    override fun onCreate() {
        if (GlobalContext.getOrNull() != null) stopKoin()
        super.onCreate()
    }
}
