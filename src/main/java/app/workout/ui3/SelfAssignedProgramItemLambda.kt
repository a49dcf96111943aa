/*
 * Renders the self-assigned program at a given index as a PhotoCard in a lazy list. The title is
 * the program with HTML tags removed using the search text. A click is wrapped in a
 * FavoriteToggleAction holding onObsaLinSelect and the program. The card body is a
 * SelfAssignedProgramHeader built from that program and the read-only flag.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.PhotoCard
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram

class SelfAssignedProgramItemLambda(
    private val obsaLinList: List<SelfAssignedProgram>,
    private val search: String,
    private val onObsaLinSelect: (SelfAssignedProgram) -> Unit,
    private val isSelfReadOnly: Boolean
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is outside obsaLinList, so the list's item count must match
        // this list's size.
        val programData = obsaLinList[index]
        // The title is rebuilt from search on each composition, so a new search value yields a
        // recomputed title.
        val programTitle = programData.removeHtmlTags(search)

        // Every program card has showDown off and showProgressBarDown on.
        PhotoCard(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.height_card_self_training)),
            title = programTitle,
            whenClick = FavoriteToggleAction(
                onObsaLinSelect,
                programData
            ),
            showDown = false,
            showProgressBarDown = true,
        ) {
            // The header object is constructed and invoked at once, so a new one is made on each
            // recomposition.
            SelfAssignedProgramHeader(programData, isSelfReadOnly)()
        }
    }
}
