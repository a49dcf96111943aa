package app.rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import app.ui.LoadingIndicatorKt

/**
 * List item that shows the loading indicator with the given spacing value.
 */
class RewardsHeaderItem(val spacing: Long, val changed: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Masks the changed flags down to bits 4 to 6 after a 12-bit shift.
        LoadingIndicatorKt.LoadingIndicator(
            null,
            spacing, p2, changed shr 12 and 0x70,
            1
        )

    }
}
