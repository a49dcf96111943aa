/*
 * Runs LoginRepository as Koin provides it against the stub backend, with the backend reset before
 * each test. A refused login is read back as a Failure carrying an ErrorData, and a successful one
 * is saved and then read back through a repository obtained again from Koin. The tear-down clears
 * the stored preferences, because Koin's context outlives a single test.
 */
package core

import androidx.test.ext.junit.runners.AndroidJUnit4
import apiresult.Result
import app.repository.LoginRepository
import app.repository.LogoutRepository
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import stubs.StubBackend

/**
 * LoginRepository against the stub backend, through the program's Koin set-up: a refused login
 * comes back as the backend's first error, and a saved login is the session a new start finds.
 */
@RunWith(AndroidJUnit4::class)
class LoginRepositoryTest {

    /**
     * Set in setUp before each test.
     */
    private lateinit var repository: LoginRepository

    @Before
    fun setUp() {
        // The backend is started and reset first, so the repository talks to a backend in its
        // initial state.
        StubBackend.start().reset()
        repository = GlobalContext.get().get()
    }

    /** Koin keeps the first test's context, so a saved session would reach the next test class. */
    @After
    fun tearDown() {
        GlobalContext.get().get<LogoutRepository>().clearPreferences()
    }

    @Test
    fun aWrongPasswordGivesTheBackendsError() {
        // runBlocking makes the test wait for the login's answer.
        val result = runBlocking { repository.loginAppList("ana@sportclub.test", "wrong") }

        assertTrue(result is Result.Failure)
        // The failure's payload is the backend's ErrorData; code 10 and its message are what the
        // stub answers for a wrong password.
        val error = (result as Result.Failure).data as ErrorData
        assertEquals(10, error.code)
        assertEquals("The e-mail or the password is not correct", error.message)
    }

    @Test
    fun theSavedLoginIsTheSessionOfTheNextStart() {
        val result = runBlocking { repository.loginAppList("ana@sportclub.test", "Ana.2024") }
        @Suppress("UNCHECKED_CAST")
        val account = ((result as Result.Success).data as List<Account>).first()

        repository.saveLoginData(account)

        // A new repository reads the stored preferences
        val next: LoginRepository = GlobalContext.get().get()
        assertEquals(account.token, next.getToken())
        assertEquals(account.idUser, next.getIdUser())
    }
}
