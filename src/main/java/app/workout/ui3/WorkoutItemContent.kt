package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Function3

/**
 * Item content for a lazy list row that only shows a loading indicator for itemId; the scope,
 * composer and changed flags are ignored.
 */
class WorkoutItemContent(
    private val itemId: Long,
    @Suppress("unused")
    private val flags: Int,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        LoadingIndicator(itemId)
    }
}
