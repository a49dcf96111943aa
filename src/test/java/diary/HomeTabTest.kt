package diary

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.diary.viewmodel.TabDiaryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import stubs.StubBackend
import testsupport.AppDriver
import zennedor.viewmodel.ZenneDorViewModel

/**
 * The home (diary) tab's view model after the real login: it syncs the settings, shows the
 * centre's ad, and after the ad the sections the club configured for its home.
 */
@RunWith(AndroidJUnit4::class)
class HomeTabTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = AppDriver.backend()
    }

    private fun homeTab(): TabDiaryViewModel =
        GlobalContext.get().get<TabDiaryViewModel>().also { it.showNextPollOrSync() }

    @Test
    fun theHomeTabShowsTheCentresAdThenTheClubsSections() {
        AppDriver.logInToHome()
        val tab = homeTab()

        val ad = AppDriver.waitFor { tab.homeTabViewState.value.adsData }
        assertEquals("ad-101", ad.id)

        tab.adsRepository.saveAdsIdViewed(ad.id)
        tab.showBehindTabsFeatures()

        val sections = AppDriver.waitFor { tab.homeTabViewState.value.homeTabData.sections.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Mi agenda", "Entrenamiento", "Composición corporal"), sections.map { it.name })
    }

    @Test
    fun aSeenAdIsNotShownAgainButTheNextOneIs() {
        AppDriver.logInToHome()
        val first = homeTab()
        val seen = AppDriver.waitFor { first.homeTabViewState.value.adsData }
        first.adsRepository.saveAdsIdViewed(seen.id)

        val again = homeTab()

        assertEquals("ad-102", AppDriver.waitFor { again.homeTabViewState.value.adsData }.id)
    }

    @Test
    fun theDiarySectionCanLeaveOutTheClassBookings() {
        AppDriver.logInToHome()
        val diary = GlobalContext.get().get<ZenneDorViewModel>()

        runBlocking { diary.requestDiaryDataCoroutine(false) }
        assertEquals(listOf("Valoración inicial", "Pilates"), diary.uiState.value.data!!.map { it.name })

        runBlocking { diary.requestDiaryDataCoroutine(true) }
        assertEquals(listOf("Valoración inicial"), diary.uiState.value.data!!.map { it.name })
    }
}
