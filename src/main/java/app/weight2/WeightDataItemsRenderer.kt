/*
 * Draws the entry of items at index inside a lazy list as a HealthStatusItem. It first works out
 * change flags for scope and index, asking the composer wherever the caller's flags leave a value
 * unknown, and skips the whole body when nothing changed and the composer is skipping. Otherwise
 * it looks up the details and repeats the check for them. It then passes the type's icon, the
 * type's text through ad.a_2.Q0, the value, the symbol and the optional description.
 */
package app.weight2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.health.HealthStatusItem
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails

class WeightDataItemsRenderer(
    private val items: List<WeightDataDetails>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when neither the scope nor the index changed
        var dirty = if ((changed and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        // The index bits are only filled in when the caller left them unset; if the caller set
        // them, they are kept.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this lookup throws.
            val details = items[index]
            val itemDirty = dirty and 0xe
            val itemChanged =
                if ((itemDirty and 0x70) == 0) itemDirty or (if (!composer.changed(details)) 16 else 32) else itemDirty
            if ((itemChanged and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padding = 16f
                HealthStatusItem(
                    pa.a_2.L(Modifier, padding, padding, padding, 0f, 8),
                    details.type.resourceIcon,
                    ad.a_2.Q0(details.type.resourceText, composer),
                    details.value,
                    details.symbol.orEmpty(),
                    details.description?.let {
                        // A null description passes null. Otherwise its value is turned into an
                        // Int with toInt() before going to ad.a_2.Q0.
                        ad.a_2.Q0(it.toInt(), composer)
                    },
                    composer,
                    0,
                    0,
                )
            }
        }
    }
}
