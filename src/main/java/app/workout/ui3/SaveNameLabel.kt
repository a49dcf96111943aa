package app.workout.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R

/**
 * Composable label for text input field asking for session or program name: one string for
 * programs and another for sessions.
 */
@Composable
fun SaveNameLabel(isProgram: Boolean) {
    Text(
        stringResource(
            if (isProgram) R.string.txt_save_program_name_hint
            else R.string.txt_name_session
        )
    )
}
