package app.workout.ui3

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import utils.ExerciseType

/** A kind's card can be picked unless the list is [locked], when only the listed kind's stays. */
fun filterCardState(type: ExerciseType, level: Int?, locked: Boolean): Boolean = !locked || type.value == level

/** The muscle-group filter applies to strength exercises, the ones the bank groups by muscle. */
fun isLevelButtonEnabled(level: Int?): Boolean = level == ExerciseType.STRENGTH.value

/** The muscle-group filter's button: a filter icon in the club's colour, grey while disabled. */
fun LevelButtonContent(color: Color, level: Int?): @Composable () -> Unit = {
    Icon(
        Icons.Filled.FilterList,
        contentDescription = stringResource(R.string.txt_muscle_group_filter),
        tint = if (isLevelButtonEnabled(level)) color else Color.Gray,
    )
}
