/*
 * Draws one entry of a lazy list of SelectableItem. It shows a full-width padded checkable row
 * labelled from the item's name, checked when the item's id is in selectedIds, followed by a
 * divider. Compose change masks, first for the scope and index and then for the item, decide
 * whether the entry can be skipped. The select and long-select callbacks are wrapped in one
 * remembered BooleanBranchCallback that the row receives as its (Int, Boolean) callback.
 */
package app.workout.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.StringResources
import app.config.SelectableItem
import app.ui.CheckableRow
import app.ui.Divider
import app.ui.modifiers.ModifierExtensions
import app.ui.modifiers.SizeModifiers
import kotlin.jvm.internal.Lambda

class SelectableItemContent(
    private val items: List<SelectableItem>,
    private val selectedIds: List<Int>,
    private val color: Long,
    private val onSelect: (SelectableItem) -> Unit,
    private val onLongSelect: (SelectableItem) -> Unit,
    private val flags: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips the item when neither the scope nor the index changed since the last composition
        var dirty = changed
        // A mask arriving as 0 gets 4 for a changed scope or 2 for an unchanged one.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The index slot likewise gets 32 when changed or 16 when not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs both the masked flags to equal exactly 146 and the composer to allow
        // skipping; any other combination redraws the row.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selectable = items[index]
            // Masking with 0xe clears the index bits, so the test below always holds and the
            // item's own change adds 32 or 16.
            val itemDirty = dirty and 0xe
            val itemChanged = if ((itemDirty and 0x70) == 0) {
                itemDirty or (if (composer.changed(selectable)) 32 else 16)
            } else {
                itemDirty
            }
            // A second skip chance, now judged on the scope and item bits rather than the index.
            if ((itemChanged and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val sized = SizeModifiers.fillMaxWidth(Modifier)
                val padded = ModifierExtensions.paddingWithDefaults(sized, 32f, 0f, 0f, 0f, 14)
                // The same spacing value is used for the row's padding and for the divider below.
                val spacing = 2f
                val modifier = ModifierExtensions.paddingSymmetricWithDefaults(padded, 0f, spacing, 1)
                // A row is checked when its id appears anywhere in selectedIds; duplicate ids
                // change nothing.
                val checked = selectedIds.contains(selectable.id)
                val label = StringResources.getString(selectable.name, composer)
                val id = selectable.id
                composer.startReplaceableGroup(511388516)
                // The non-short-circuit or makes both changed calls run, so each callback's value
                // is recorded in the composition every time.
                val callbacksChanged = composer.changed(onSelect) or composer.changed(onLongSelect)
                var callback = composer.rememberedValue()
                // The wrapper is rebuilt only on first composition or when either callback
                // instance changes; otherwise the remembered one is reused and the row sees a
                // stable callback.
                if (callbacksChanged || callback == Composer.Empty) {
                    callback = BooleanBranchCallback(onSelect, onLongSelect)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                CheckableRow(
                    modifier,
                    label,
                    id,
                    checked,
                    color,
                    null,
                    callback as (Int, Boolean) -> Unit,
                    composer,
                    ((flags shl 9) and 0xe000) or 6,
                    32
                )
                // Every entry, including the last, draws a divider padded 16 horizontally and by
                // the shared spacing.
                Divider(ModifierExtensions.paddingSymmetric(Modifier, 16f, spacing), 0, 0f, composer, 6, 6)
            }
        }
    }
}
