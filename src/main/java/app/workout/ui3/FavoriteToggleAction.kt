/*
 * Binds a program to a favorite-change callback; each call passes the program id, its isFavorite
 * value as read at call time, and a constant false.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram

class FavoriteToggleAction(
    private val onFavoriteChange: (String, Boolean, Boolean) -> Unit,
    private val program: SelfAssignedProgram,
): Function0<Unit> {
    override operator fun invoke() {
        onFavoriteChange(
            program.id,
            program.isFavorite,
            false
        )
    }
}
