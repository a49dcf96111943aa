package app.video.ui

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Video
import app.ui.SearchField
import l0.g_2
import l0.j1_2
import l0.z2
import dalvotix.viewmodel.DalvoTixViewModel
import x.f_2
import java.util.ArrayList

/**
 * Draws the search field bound to query, sending every edit through SearchQueryChangeHandler.
 */
class SearchBarItem(
    val query: j1_2<String>,
    val videos: z2<ArrayList<Video>>,
    val viewModel: DalvoTixViewModel
) : Function3<f_2, g_2, Int, Unit> {
    override fun invoke(item: f_2, composer: g_2, changed: Int) {
        // nothing to redraw when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // The field has a horizontal padding of 12 and no vertical padding.
            SearchField.DrawSearchField(
                pa.a_2.J(w0.h_2.a_2.w, 12f, 0.0f, 2),
                ad.a_2.Q0(R.string.txt_filter_search_classes, composer),
                query.value,
                ad.a_2.Q0(R.string.txt_search_classes, composer),
                SearchQueryChangeHandler(query, videos, viewModel),
                false,
                composer,
                6,
                32
            )
        }
    }
}
