/*
 * Supplies one lazy-list item that renders the self-assigned workouts section from data.myWorkouts
 * under the workout title string. Expansion lives in the shared expandedState: the section reads
 * it on each composition and writes changes back through SetBooleanStateLambda, while item
 * selection is wired to a no-op.
 */
package app.workout.ui3

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

class SelfAssignedWorkoutsLambda(
    private val data: SelfAssignedListData,
    private val query: String,
    private val isEnabled: Boolean,
    private val onQueryChange: Function3<String?, Boolean, Boolean, Unit>,
    private val flags: Int,
    private val expandedState: MutableState<Boolean>,
    private val changedFlags: Int,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        val title = stringResource(R.string.txt_workout)
        val items = data.myWorkouts
        // Reading the state value during composition makes this item recompose when expansion
        // changes.
        val expanded = expandedState.value
        // Remembering the wrapper lets recompositions reuse one instance until onQueryChange
        // changes; the section receives this favorite wrapper, not the raw callback.
        val onFavoriteChange = remember(onQueryChange) { SelfAssignedFavoriteLambda(onQueryChange) }
        val onExpandedChange = remember(expandedState) { SetBooleanStateLambda(expandedState) }
        SelfAssignedSection(
            title = title,
            items = items,
            query = query,
            showFavorite = isEnabled,
            expanded = expanded,
            onQueryChange = onFavoriteChange,
            onItemSelected = SelfAssignedEmptyLambda.INSTANCE,
            onExpandedChange = onExpandedChange,
        )
    }
}
