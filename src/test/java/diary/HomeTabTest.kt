/*
 * Logs in through the real flow, then calls the diary view model taken from Koin directly, loading
 * the diary once with and once without class bookings and checking the names its UI state lists.
 */
package diary

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import testsupport.AppDriver
import testsupport.AppRule
import zennedor.viewmodel.ZenneDorViewModel

/**
 * The diary section of the home tab after the real login: what it lists of the member's bookings.
 */
@RunWith(AndroidJUnit4::class)
class HomeTabTest {

    // The compose rule's recomposer stops the home's endless loading animation, which would
    // otherwise keep the main looper busy for ever
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The higher order makes AppRule the inner rule, set up after the compose rule.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun theDiarySectionCanLeaveOutTheClassBookings() {
        AppDriver.logInToHome()
        val diary = GlobalContext.get().get<ZenneDorViewModel>()

        // runBlocking waits for the load to finish, so uiState holds its result when read; false
        // keeps the class bookings.
        runBlocking { diary.requestDiaryDataCoroutine(false) }
        assertEquals(listOf("Valoración inicial", "Pilates"), diary.uiState.value.data!!.map { it.name })

        // true leaves the Pilates class booking out, keeping only the service.
        runBlocking { diary.requestDiaryDataCoroutine(true) }
        assertEquals(listOf("Valoración inicial"), diary.uiState.value.data!!.map { it.name })
    }
}
