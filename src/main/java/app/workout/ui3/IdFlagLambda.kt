/*
 * Adapts a three-argument favorite callback to two arguments, always passing true as the third.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

class IdFlagLambda(
    @JvmField val onFavoriteChanged: (String, Boolean, Boolean) -> Unit,
) : Lambda<Unit>(2),
    Function2<String, Boolean, Unit> {

    override fun invoke(
        id: String,
        favorite: Boolean,
    ) {
        onFavoriteChanged.invoke(id, favorite, true)
    }
}
