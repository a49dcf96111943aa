/*
 * Draws the list's top row. It shows a toolbar with a back arrow and the reorder title, with text
 * above it in a large header style. Both the text and the back action come from the view holder.
 */
package workout.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.headerTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun HeaderComposable(viewHolder: WorkoutListAdapter.HeaderViewHolder) {
    // Both values are fixed when WorkoutListAdapter creates the holder, from its title and onBack.
    val headerText = viewHolder.text
    val onBack = viewHolder.onBack
    Column {
        // The toolbar title is a fixed string resource, not the holder's text. Pressing back calls
        // onBack.
        TopAppBarView(config = ToolbarConfig(
            titleText = stringResource(R.string.txt_reorder),
            isBack = true,
            onClickBack = onBack,
            colorComponent = colorResource(R.color.white)
        ))

        Text(
            modifier = Modifier.padding(top=36.dp, start = 16.dp, end = 16.dp, bottom = 32.dp),
            text = headerText,
            style = headerTextStyle()
        )
    }
}
