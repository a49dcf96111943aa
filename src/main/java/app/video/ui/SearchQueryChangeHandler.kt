/*
 * Reacts to an edited search text by storing it in query. When the normalized text is non-empty,
 * it starts FilterDalvoTix in the view model's scope; otherwise it empties classesState, but only
 * if videos holds entries.
 */
package app.video.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.Video
import kotlinx.coroutines.launch
import utils.normalize
import dalvotix.viewmodel.FilterDalvoTix
import dalvotix.viewmodel.DalvoTixViewModel
import java.util.ArrayList

class SearchQueryChangeHandler(
    val query: MutableState<String>,
    val videos: State<ArrayList<Video>>,
    val viewModel: DalvoTixViewModel
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        query.value = text
        if (normalize(query.value).isNotEmpty()) {
            val normalizedQuery = normalize(query.value)
            // The normalized text is captured here, so the coroutine uses this edit's value rather
            // than a later query.
            viewModel.viewModelScope.launch { FilterDalvoTix(viewModel, normalizedQuery)() }
        } else if (videos.value.isNotEmpty()) {
            viewModel.classesState.value = ArrayList()
        }
    }
}
