/*
 * Header showing a program's name with a favorite mark, reading the program through its
 * SelfAssignedListItem type; the mark shows only when isFavorite is true and hideFavorite is
 * false.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram

class SelfAssignedProgramHeader(
    private val program: SelfAssignedProgram,
    private val hideFavorite: Boolean,
) {
    @Composable
    operator fun invoke() {
        val item: SelfAssignedListItem = program
        TitleWithFavorite(
            title = item.name,
            favorite = item.isFavorite && !hideFavorite
        )
    }
}
