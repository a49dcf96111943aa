/*
 * Composes the search header of a lazy list. It shows a search field whose two texts come from
 * string resources, displays query and reports edits through onQueryChange. After that it calls
 * t0_2.i with Modifier passed through m1_2.g with 16.
 */
package app.centers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.t0_2
import kotlin.jvm.internal.Lambda
import app.ui.DrawSearchField
import app.ui.StringResources
import com.proyecto.sportclub.custom.R
import w.m1_2

internal class CenterSearchItemLambda(
    private val changed: Int,
    private val query: String,
    private val onQueryChange: (String) -> Unit
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The check holds only when bit 0 is clear, bit 4 is set and bit 6 is clear.
        if (p3 and 0x51 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            DrawSearchField(
                null,
                StringResources.stringResource(R.string.txt_write_your_center_name, p2),
                query,
                StringResources.stringResource(R.string.txt_search, p2),
                onQueryChange,
                false,
                p2,
                changed shr 9 and 896 or 196608 or (changed shr 12 and 57344),
                1
            )
            t0_2.i(m1_2.g(Modifier, 16), p2, 6)
        }
    }
}
