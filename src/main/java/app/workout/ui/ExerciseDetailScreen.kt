/*
 * Shows one exercise read-only and outside player mode. The colour and regional settings come from
 * the settings repository, which Koin injects by default. A click on the history control becomes a
 * navigation call.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import app.workout.ExerciseScreen
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.repository.SettingsRepository
import org.koin.compose.koinInject

@Composable
fun ExerciseDetailScreen(
    onBackClick: () -> Unit,
    exerciseUi: ExerciseForDetailExerciseScreen,
    settingsRepository: SettingsRepository = koinInject(),
    onClickNavToHistorical: (String, String) -> Unit
) {
    // The history callback gets the id as text. A null title becomes an empty string, so neither
    // argument is ever null.
    ExerciseScreen(
        onBackPressed = onBackClick,
        isPlayer = false,
        primaryColor = settingsRepository.customAppRepository.getPrimaryColor(),
        exercise = exerciseUi,
        registerSettings = settingsRepository.getRegionalConfiguration(),
        onClickHistorical = {
            onClickNavToHistorical(
                exerciseUi.idExercise.toString(),
                exerciseUi.title.orEmpty()
            )
        }
    )
}
