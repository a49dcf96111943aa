/*
 * Draws a name-tag search field as lazy list item content, backed by a caller-owned MutableState.
 */
package app.workout.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.ui.DrawSearchField
import com.proyecto.sportclub.custom.R

@Composable
internal fun LazyItemScope.SearchByNameTagContent(
    nameTagState: MutableState<String>
) {
    // Reads and writes nameTagState.value, so every keystroke lands in caller state and recomposes
    // its readers; as a LazyItemScope extension, it runs only inside lazy list items.
    DrawSearchField(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 20.dp,
            end = 16.dp
        ),
        title = stringResource(id = R.string.txt_search_by_nametag),
        value = nameTagState.value,
        hint = stringResource(id = R.string.txt_name_tag),
        onValueChange = { value ->
            nameTagState.value = value
        }
    )
}
