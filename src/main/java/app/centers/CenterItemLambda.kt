/*
 * Composes one row of a lazy list. For position p2 it reads the center, marks it selected when its
 * id matches selectedCenter's id, and passes it to CenterItem along with color and onCenterClick.
 * Change flags are worked out first for the scope and index, then for the center, so the row can
 * be skipped at either level.
 */
package app.centers

import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

internal class CenterItemLambda(
    private val centers: CentersDataList,
    private val selectedCenter: CentersData?,
    private val color: Long,
    private val onCenterClick: Function1<CentersData, Unit>,
    private val changed: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var changed = p4
        // A zero in a slot's bits means its state is unknown, so the composer is asked: the slot
        // gets 4 when p1 changed and 2 when it did not.
        if (p4 and 0xe == 0) {
            changed = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 0x70 == 0) {
            changed = changed or if (p3.changed(p2)) 32 else 16
        }

        // 146 is 2 + 16 + 128. It matches only when the scope and index were both reported
        // unchanged and bit 0 is clear.
        if (changed and 0x2db == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            val center = centers[p2]
            // Change flags for the item itself, derived from the scope flags
            var itemChanged = changed and 0xe
            if (itemChanged and 0x70 == 0) {
                itemChanged = itemChanged or if (p3.changed(center)) 32 else 16
            }
            // 144 is 16 + 128, so this inner skip also needs the center itself to be reported
            // unchanged.
            if (itemChanged and 0x2d1 == 144 && p3.skipping) {
                p3.skipToGroupEnd()
            } else {
                // With no selection, no row is selected. Otherwise ids are compared, not the
                // objects themselves.
                val isSelected = if (selectedCenter != null) center.id == selectedCenter.id else false
                CenterItem(
                    null,
                    center,
                    color,
                    isSelected,
                    onCenterClick,
                    p3,
                    itemChanged and 0x70 or (CentersData.`$stable` shl 3) or (this.changed shr 12 and 896) or (this.changed shr 15 and 57344),
                    1
                )
            }
        }
    }
}
