/*
 * Draws the class search field with 12 dp of horizontal padding, two string resources and the
 * current query.value. Each edit goes to a SearchQueryChangeHandler, which stores the text and
 * then either filters classes in the view model or clears classesState.
 */
package app.video.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Video
import app.ui.DrawSearchField
import dalvotix.viewmodel.DalvoTixViewModel
import java.util.ArrayList

@Composable
fun SearchBar(
    viewModel: DalvoTixViewModel,
    videos: State<ArrayList<Video>>,
    query: MutableState<String>
) {
    DrawSearchField(
        Modifier.padding(horizontal = 12.dp),
        stringResource(R.string.txt_filter_search_classes),
        query.value,
        stringResource(R.string.txt_search_classes),
        SearchQueryChangeHandler(query, videos, viewModel)
    )
}
