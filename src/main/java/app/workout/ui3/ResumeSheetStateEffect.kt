package app.workout.ui3

/**
 * Resumes the bottom sheet state by calling its method once when invoked.
 */
internal class ResumeSheetStateEffect(private val sheetState: f0.p3_2) {
    suspend operator fun invoke() {
        sheetState.i()
    }
}
