/*
 * Lazy-list item showing a two-option tab row whose selected index lives in a MutableState owned
 * by the caller. Tapping a tab writes its index back through IntegerStateSetter, and the new state
 * value recomposes the row with that tab selected.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import app.ui.TabRow

class SegmentedSelector(
    private val color: Long,
    private val selected: MutableState<Int>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Index 0 is the execute option and index 1 the description option, matching the values
        // stored in selected.
        val options = listOf(
            Pair(stringResource(R.string.txt_execute), true),
            Pair(stringResource(R.string.txt_description), true),
        )

        TabRow(
            values = options,
            selectedOptionIndex = selected.value,
            color = color,
            onSelected = remember(selected) {
                IntegerStateSetter(selected)
            },
        )
    }
}
