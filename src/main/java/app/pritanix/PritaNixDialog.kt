package app.pritanix

import androidx.compose.runtime.Composable
import l2.b_2
import l2.q_2

@Composable
fun pritaNixDialog(
    isVisible: Boolean,
    workoutId: String,
    elapsedTime: Long,
    energy: Long,
    onRateSelected: (Int) -> Unit,
    onClickSkip: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // When isVisible is false no dialog is composed at all.
    if (isVisible) {
        b_2.a(
            onDismissRequest = onBackPressed,
            properties = q_2(
                dismissOnBackPress = false,
                usePlatformDefaultWidth = true
            )
        ) {
            FinishWorkoutScreen(
                workoutId = workoutId,
                elapsedTime = elapsedTime,
                energy = energy,
                onRateSelected = onRateSelected,
                onClickSkip = onClickSkip,
                onBackPressed = onBackPressed
            )
        }
    }
}
