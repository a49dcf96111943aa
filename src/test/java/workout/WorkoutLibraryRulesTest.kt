/*
 * Checks the library's rules below the screens. After the real login, the tests take the view
 * models and the repository from Koin's global context and call them directly, reading their state
 * flows and the stub backend's store. No compose rule is needed, since no screen is driven after
 * the login.
 */
package workout

import androidx.test.ext.junit.runners.AndroidJUnit4
import apiresult.Result
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import app.workout.previoustraining.ReassignWorkoutViewModel
import testsupport.AppDriver
import testsupport.AppRule
import org.junit.Rule
import workout.repository.WorkoutV2Repository
import workout.viewmodels.SelfAssignedWorkoutsViewModel

/**
 * The rules the workout library rests on, through the program's view model and repository after
 * the real login: the member's own workouts are apart from the centre's, routines are grouped by
 * objective, favourites narrow the list, only a workout of the member's own can be deleted, and
 * assigning a template to a member who already trains warns first and assigns on confirmation.
 */
@RunWith(AndroidJUnit4::class)
class WorkoutLibraryRulesTest {

    @get:Rule
    val app = AppRule()
    private val backend get() = app.backend

    /** The real login from the program's start; the home screen it opens is not needed here. */
    private fun logIn() {
        val main = AppDriver.startOnLogin()
        AppDriver.logIn(main, "ana@sportclub.test", "Ana.2024")
        // The wait ends on the home's intent, which is never started.
        AppDriver.waitFor { shadowOf(main).nextStartedActivity }
    }

    private fun library(): SelfAssignedWorkoutsViewModel =
        GlobalContext.get().get<SelfAssignedWorkoutsViewModel>().also { runBlocking { it.loadWorkouts(this) } }

    @Test
    fun theLibrarySplitsMyWorkoutsFromTheCentresAndFavouritesNarrowIt() {
        logIn()
        val viewModel = library()
        val data = viewModel.uiStateFlow.value.data
        assertEquals(listOf("Mi rutina de piernas"), data.myWorkouts.map { it.name })
        assertEquals(listOf("Full body inicial", "Cardio HIIT"), data.workouts.map { it.name })
        assertEquals(setOf("Tonificar", "Adelgazar"), data.routines.keys.map { it.name }.toSet())
        assertEquals(listOf("Programa 4 semanas"), data.programs.map { it.name })

        // Applies empty filters and an empty search, with the last argument true. The wait below
        // ends when the list holds one workout.
        viewModel.filterWorkouts(FiltersSelected(), "", true)
        val favourites = AppDriver.waitFor {
            viewModel.uiStateFlow.value.data.takeIf { it.workouts.size == 1 }
        }
        assertEquals("Full body inicial", favourites.workouts.single().name)
        assertTrue(favourites.routines.isEmpty())
    }

    @Test
    fun onlyMyOwnWorkoutCanBeDeleted() {
        logIn()
        val repository: WorkoutV2Repository = GlobalContext.get().get()
        // Deleting w-11 must fail and deleting w-13 must succeed. The library loaded afterwards
        // then has no own workout left.
        assertTrue(runBlocking { repository.deleteMyWorkout("w-11") } is Result.Failure)
        assertTrue(runBlocking { repository.deleteMyWorkout("w-13") } is Result.Success)
        assertTrue(library().uiStateFlow.value.data.myWorkouts.isEmpty())
    }

    /**
     * Koin resolves both constructor arguments by their parameter types.
     */
    private fun reassign() = ReassignWorkoutViewModel(GlobalContext.get().get(), GlobalContext.get().get())

    private fun assignedOf(idUser: Int) = synchronized(backend.store) { backend.store.workout.assigned.filter { it.idUser == idUser } }

    @Test
    fun aMemberWhoAlreadyTrainsIsWarnedAndAssignedOnlyOnConfirmation() {
        logIn()
        val viewModel = reassign()
        val before = assignedOf(501).map { it.id }
        viewModel.selfAssignedWorkout("w-12")
        AppDriver.waitFor { viewModel.state.value.takeIf { it.otherTrainingAssigned } }
        // The warning alone must not change the member's assigned ids.
        assertEquals(before, assignedOf(501).map { it.id })

        viewModel.confirmReassignWorkout("w-12")
        // successAssignWorkout is a pair. The wait ends when its first is true, and its second
        // must be one of the member's assigned ids.
        val assigned = AppDriver.waitFor { viewModel.state.value.successAssignWorkout.takeIf { it.first } }
        assertTrue(assigned.second in assignedOf(501).map { it.id })
    }
}
