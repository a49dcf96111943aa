/*
 * Shows one centred, full-width message with 24 dp padding when the exercise bank has nothing to
 * list. It takes no arguments, so its text comes only from the string resource and the shared body
 * style.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle

/** The exercise bank's empty result (WorkoutItemComposables.ItemComposable): nothing matches. */
@Composable
fun ExerciseBankEmpty() {
    Text(
        stringResource(R.string.txt_exercise_bank_empty),
        Modifier.fillMaxWidth().padding(24.dp),
        style = bodyTextStyle(),
        textAlign = TextAlign.Center,
    )
}
