package app.workout

import f0.p3_2

class PreviewDelayCoroutine(
    private val sheetState: p3_2,
)
{

    /**
     * Suspends until i() on the p3_2 sheet state returns.
     */
    suspend operator fun invoke()
    {
        sheetState.i()
    }
}
