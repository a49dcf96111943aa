/*
 * Draws the category at an index through CategoryVideos with the shared color and callbacks, after
 * merging scope and index bits into the mask and possibly calling composer.v() instead.
 */
package app.video.ui

import com.zalnerix.common.entities.api.Category
import l0.g_2
import x.f_2

class CategoryListItems(
    val flags: Int,
    val color: Long,
    val categories: List<Category>,
    val onAction: () -> Unit,
    val onCategoryClick: (Category) -> Unit,
) : Function4<f_2, Int, g_2, Int, Unit> {

    override fun invoke(scope: f_2, index: Int, composer: g_2, changed: Int) {
        // track which of the scope and index arguments changed since the last composition
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.H(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 means only bits 1, 4 and 7 are set
        // among them. For example, changed 128 with both composer checks false gives 2|128|16 =
        // 146.
        if ((dirty and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            val category = categories[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (composer.H(category)) 32 else 16)
            }
            if ((itemDirty and 0x2d1) == 144 && composer.r()) {
                composer.v()
            } else {
                // Shifting right by 3 turns the added 32 or 16 into 4 or 2, so itemDirty 36 gives
                // 4.
                val itemChanged = (itemDirty shr 3 and 0xe) or Category.`$stable`
                // Bits 4-6 of flags move up to bits 7-9, and bits 10-12 pass through unchanged.
                CategoryVideos(
                    category,
                    color,
                    onCategoryClick,
                    onAction,
                    composer,
                    itemChanged or (flags shl 3 and 0x380) or (flags and 0x1c00)
                )
            }
        }
    }
}
