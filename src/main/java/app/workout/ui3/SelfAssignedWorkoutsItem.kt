/*
 * Shows the workouts of a self-assigned list as a SelfAssignedSection titled by the workout string
 * resource.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData

@Composable
fun SelfAssignedWorkoutsItem(
    subtittle: String,
    listSelfAssigned: SelfAssignedListData,
    onItemClick: (String, Boolean, Boolean) -> Unit,
) {

    // remember keyed on onItemClick keeps one handler wrapper across recompositions until the
    // callback changes.
    SelfAssignedSection(
        tittle = stringResource(id = R.string.txt_workout),
        subtittle = subtittle,
        list = listSelfAssigned.workouts,
        onItemClick = remember(onItemClick) { SelfAssignedWorkoutClickHandler(onItemClick) }
    )
}
