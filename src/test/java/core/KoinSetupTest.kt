/*
 * Starts the program through its real login as a member and then asks Koin for every definition in
 * App.appModules, collecting a message for each one that cannot be built. Definitions that need
 * parameters get them from a map keyed by their primary type; all others receive the custom app
 * id, which definitions without parameters never read. The login has to finish first so that
 * definitions depending on session data find it, and home is deliberately not started. One
 * assertion at the end reports every failure together, so a single run shows all broken entries.
 */
package core

import app.norvedex.SaveToMyWorkoutsViewModel
import app.norvedex.ViewEvent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.brivira.ValidateAccess2FAViewmodel
import app.weight.WeightClassicDetailViewModel
import app.weight.WeightDataProViewModel
import app.weight.WeightDetailsProViewModel
import app.login.viewmodel.AccionaSignUpViewModel
import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import app.profile.progress.FitPermissionRequester
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.Zaltalin.TgApp.application.App
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import workout.viewmodels.BaseWorkoutViewModel
import app.workout.viewmodel.WorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestinationData
import workout.viewmodels.PreviewDetailEventViewModel
import workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.workout.detailevent.DetailEventViewModel
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.picker.Time
import app.training.viewmodel.AddOrReplaceExerciseViewModel
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import testsupport.AppDriver

/**
 * The program's own Koin set-up (App.appModules, started by App) builds every definition it holds:
 * an entry with a wrong constructor call or a dependency that no module provides fails here. The
 * definitions are built in a member's session (after the real login), as the screens build them.
 */
@RunWith(AndroidJUnit4::class)
class KoinSetupTest {

    /**
     * mappings and beanDefinition belong to Koin's internal API, hence the opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheStartedModulesResolves() {
        // The application is needed only to read the custom app id string for the default
        // parameters.
        val app = ApplicationProvider.getApplicationContext<App>()
        AppDriver.backend()
        // Through the real login up to the start of home, which is not opened: its loading animation never lets
        // the main looper idle.
        val main = AppDriver.startOnLogin()
        AppDriver.logIn(main, "ana@sportclub.test", "Ana.2024")
        // The wait ends once main has recorded an activity start, meaning the login is done; the
        // intent is only read and never launched, so home does not run.
        AppDriver.waitFor { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }
        val koin = GlobalContext.get()
        // The launch view model takes the custom app id as its parameter; the 2FA code screen's
        // view model takes the account that is logging in.
        val parameters = parametersOf(app.getString(R.string.idTgCustom))
        // One centre record shared by both corporate sign-up entries.
        val centre = CenterRegisterInfo(1000, "Centre", "t", "", true, false, "")
        // Keyed by KClass so the lookup can use each definition's primaryType directly; the order
        // of values in each parametersOf follows the order its constructor expects.
        val parametersByType = mapOf(
            ValidateAccess2FAViewmodel::class to parametersOf(
                Account(idUser = 1, name = "Ana", token = "t", centerId = 1, centerName = "Centre",
                    centerRequired2FA = true, codeLanguage = "es", isEnabled2FA = true)
            ),
            // A weighing's detail takes the weighing and its registry id, as its screen passes them.
            WeightClassicDetailViewModel::class to parametersOf(WeightData(weight = 70f, date = "2026-01-10"), "13"),
            WeightDetailsProViewModel::class to parametersOf(WeightData(weight = 70f, date = "2026-01-10")),
            // The workout library's previews: (isFavorite, template id), the program event, (program id, isFavorite)
            PreviewSelfAssignedWorkoutViewModel::class to parametersOf(false, "t-11"),
            PreviewDetailEventViewModel::class to parametersOf(ProgramItemDetailsDto(id = "e1")),
            BaseWorkoutViewModel::class to parametersOf("p-31", false),
            // A program event's detail: (program id, the event)
            DetailEventViewModel::class to parametersOf("ap-1", WorkoutItemInProgram.ActivityInProgram(
                id = 1, idProgramDetails = "pd-1", name = "Paseo", day = 1, week = 1, orderInDay = 1, dateState = null,
                typeState = ProgramItemState.PENDING, anotations = null)),
            // Save to my workouts: what is saved (a workout or a program)
            SaveToMyWorkoutsViewModel::class to parametersOf(ViewEvent.Workout("aw-1")),
            // The workout player: an assigned workout
            WorkoutViewModel::class to parametersOf(WorkoutDestinationData(WorkoutDestination.WORKOUT_ASSIGNED, "aw-1")),
            // The reorder screens: the workout, a super serie
            workout.viewmodels.WorkoutEditorViewModel::class to parametersOf(com.zalnerix.common.entities.api.workout.WorkoutDataDto()),
            workout.viewmodels.ReorderableSuperSerieViewModel::class to parametersOf(com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem()),
            // The new chat's professionals of a category
            chat.viewmodel.ProfessionalForNewChatViewModel::class to parametersOf(emptyList<Any>()),
            // The training calendar's list of activities and sports: the elements it shares with its screen
            AddOrReplaceExerciseViewModel::class to parametersOf(ElementsToAddOrReplace()),
            // The exercise editor's exercise and origin, and the clone screen's serie
            workout.viewmodels.DetailExerciseEditableViewModel::class to parametersOf(
                com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem(),
                com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin.ASSIGNED),
            workout.viewmodels.CloneSerieViewModel::class to parametersOf(
                com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries()),
            // The workout exercise bank: the kind it lists first (strength)
            workout.viewmodels.AddOrReplaceExerciseViewModel::class to parametersOf(5),
            // The time control's rest time, the exercise's
            workout.viewmodels.TimeControlViewModel::class to parametersOf(Time(0, 1, 30)),
            // The service's week calendar: whether its weeks start on Monday
            calendar2.CalendarWeekSelectorViewModel::class to parametersOf(true),
            // A Pro scale's reading
            WeightDataProViewModel::class to parametersOf(
                com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro(weight = 70f, date = null, gender = 1, age = 30, height = 170)),
            // The corporate sign-up's code and form: (corporate e-mail, centre[, key])
            AccionaVerifyCodeToSignUpViewModel::class to parametersOf("ana@acciona.test", centre),
            AccionaSignUpViewModel::class to parametersOf("ana@acciona.test", centre, "k-1"),
            // Google Fit's permissions are asked from the profile's fragment
            FitPermissionRequester::class to parametersOf(androidx.fragment.app.Fragment())
        )
        // A definition bound under several keys appears once per key among the mappings; distinct
        // keeps one copy, so each is built once.
        val definitions = App.appModules.flatMap { it.mappings.values }.map { it.beanDefinition }.distinct()
        // Guards against an empty list, which would otherwise let the failure check pass without
        // testing anything.
        assertTrue(definitions.isNotEmpty())
        // Each definition maps to null when it resolves and to a message when it throws, so
        // failures holds only the broken ones.
        val failures = definitions.mapNotNull { definition ->
            try {
                // Resolves by primary type and qualifier, as the screens' own lookups do; for
                // example WeightClassicDetailViewModel receives a WeightData and "13", while a
                // type missing from the map receives only the app id.
                koin.get<Any>(definition.primaryType, definition.qualifier) { parametersByType[definition.primaryType] ?: parameters }
                null
            } catch (e: Exception) {
                "${definition.primaryType.qualifiedName}: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // The joined list is the assertion's message, so a failing run prints one line per broken
        // definition.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
