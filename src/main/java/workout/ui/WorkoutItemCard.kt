/*
 * Renders one workout entry of a program as a clickable card with a colored vertical bar, a text
 * column and an optional state icon. The whole card is wrapped by showCard, whose click calls
 * onClickEvent with the same data object that was drawn. Inside, a ConstraintLayout ties the bar's
 * height to the text column and pins the icon to the card's top-right corner on its own. The
 * caption's date comes from data.dateState, passed through toDate with a fixed pattern and the
 * zone in timeZoneData, then through toFormattedString with the caller's formatDate pattern.
 */
package workout.ui

import ad.captionTextStyle
import ad.subtitleTextStyle
import ad.titleTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.proyecto.sportclub.custom.R
import d2.toDate
import d2.toFormattedString
import app.ui2.showCard

@Composable
fun showWorkoutItem(
    modifier: Modifier = Modifier,
    data: WorkoutItemInProgram,
    onClickEvent: (WorkoutItemInProgram) -> Unit,
    timeZoneData: TimeZoneData,
    formatDate: String,
) = showCard(
    modifier = modifier,
    onClick = {
        onClickEvent(data)
    },
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.gray))
    ) {
        // The bar is constrained against the column rather than the parent, so the column's
        // content decides how tall the bar becomes.
        val (colorBar, content, stateIcon) = createRefs()

        // Vertical bar in the item's color, stretched to the height of the text column
        Box(
            modifier = Modifier
                .constrainAs(colorBar) {
                    start.linkTo(parent.start)
                    top.linkTo(content.top)
                    bottom.linkTo(content.bottom)
                    // The Box has no children, so without fillToConstraints it would have no
                    // height of its own and the bar would not show.
                    height = Dimension.fillToConstraints
                }
                .width(6.dp)
                .background(data.getColor())
        )

        Column(
            modifier = Modifier
                .constrainAs(content) {
                    // Linking top and bottom to the parent lets the column, and through it the
                    // bar, follow the card's height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(colorBar.end)
                    end.linkTo(parent.end)
                }
        ) {
            Text(
                text = data.getTitleText(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 16.dp),
                style = titleTextStyle()
            )
            // Limited to one line with an ellipsis, so a long name cannot push the caption further
            // down the card.
            Text(
                text = data.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = subtitleTextStyle()
            )
            // Only COMPLETED and CANCELED produce a caption; every other state yields an empty
            // string, but the Text and its 8dp vertical padding are still laid out.
            Text(
                text = when (data.typeState) {
                    // If dateState is null or toDate returns null, the elvis passes an empty
                    // string as the resource's format argument rather than skipping the text.
                    ProgramItemState.COMPLETED -> stringResource(
                        id = R.string.txt_validate_to_date,
                        data.dateState?.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'", timeZoneData.timeZoneByIana)
                            ?.toFormattedString(formatDate) ?: ""
                    )
                    ProgramItemState.CANCELED -> stringResource(
                        id = R.string.txt_cancel_to_date,
                        data.dateState?.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'", timeZoneData.timeZoneByIana)
                            ?.toFormattedString(formatDate) ?: ""
                    )
                    else -> ""
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                style = captionTextStyle()
            )
        }

        // The icon is drawn only when the state supplies a drawable id, and sits 12dp below the
        // top and 16dp in from the end of the card.
        data.typeState.icon?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .constrainAs(stateIcon) {
                        top.linkTo(parent.top, 12.dp)
                        end.linkTo(parent.end, 16.dp)
                    },
                // Falls back to a transparent tint when the state has no color
                tint = colorResource(id = data.typeState.color ?: android.R.color.transparent)
            )
        }
    }
}
