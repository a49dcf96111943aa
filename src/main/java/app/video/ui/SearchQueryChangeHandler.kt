package app.video.ui

import androidx.compose.ui.platform.k2_2
import com.zalnerix.common.entities.api.Video
import l0.j1_2
import l0.z2
import utils.StringUtils
import dalvotix.viewmodel.FilterDalvoTix
import dalvotix.viewmodel.DalvoTixViewModel
import java.util.ArrayList

/**
 * Stores each keystroke, then filters or clears the classes depending on the normalized query.
 */
class SearchQueryChangeHandler(
    val query: j1_2<String>,
    val videos: z2<ArrayList<Video>>,
    val viewModel: DalvoTixViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        query.value = it
        // A query that is empty after normalizing starts no filtering.
        if (StringUtils.normalize(query.value).isNotEmpty()) {
            val query1 = StringUtils.normalize(query.value)
            // Filtering runs in a coroutine in the view model's scope, so it is cancelled together
            // with the view model.
            kotlinx.coroutines.g_2.f(
                k2_2.O(viewModel),
                null,
                0,
                FilterDalvoTix(viewModel, query1, null),
                3
            )
        } else if (videos.value.isNotEmpty()) {
            // Only clears when there are results to clear, which avoids writing to the state on
            // every empty keystroke.
            viewModel.classesState.value = ArrayList()
        }
    }
}
