/*
 * Shows the workout-finish rating screen inside a dialog and forwards the id, colors and callbacks
 * unchanged.
 */
package app.pritanix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun pritaNixDialog(
    isVisible: Boolean,
    workoutId: String,
    primaryColor: Color,
    secondaryColor: Color,
    onRateSelected: (Int) -> Unit,
    onClickSkip: () -> Unit,
    onBackPressed: () -> Unit,
) {
    if (isVisible) {
        // Back presses do not dismiss the dialog, but outside-tap dismiss requests and the
        // screen's own back action both go to onBackPressed.
        Dialog(
            onDismissRequest = onBackPressed,
            properties = DialogProperties(
                dismissOnBackPress = false,
                usePlatformDefaultWidth = true
            )
        ) {
            FinishWorkoutScreen(
                workoutId = workoutId,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                onRateSelected = onRateSelected,
                onClickSkip = onClickSkip,
                onBackScreen = onBackPressed
            )
        }
    }
}
