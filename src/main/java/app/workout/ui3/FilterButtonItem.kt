/*
 * Draws the filter screen's title bar, with a back arrow that calls onFilterClick and white
 * coloring, and places a divider below it.
 */
package app.workout.ui3

import com.proyecto.sportclub.custom.R
import app.ui.Divider
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import kotlin.jvm.internal.Lambda

internal class FilterButtonItem(
    private val onFilterClick: () -> Unit,
) : Lambda<Unit>(3), Function3<x.f_2, l0.g_2, Int, Unit> {
    override fun invoke(
        p1: x.f_2,
        p2: l0.g_2,
        p3: Int
    ) {
        // 0x51 keeps bits 1, 16 and 64 of p3; the test matches only when bit 16 alone is set and
        // p2.r() is true, and then p2.v() runs in place of drawing.
        if ((p3 and 0x51) == 16 && p2.r()) {
            p2.v()
        } else {
            TopAppBarView.show(
                ToolbarConfig(
                    titleText = ad.a_2.Q0(R.string.btn_txt_filter_by, p2),
                    isBack = true,
                    onClickBack = onFilterClick,
                    colorComponent = b1.a0_2(androidx.compose.ui.platform.k1_2.n(R.color.white, p2))
                ),
                0, null, p2, 56, 4
            )
            Divider(null, 0, 0.0f, p2, 0, 7)
        }
    }
}
