/*
 * Redraws a ComposeUtils.ConfigCard from its captured arguments whenever Compose invokes this
 * lambda with a Composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.ComposeUtils
import kotlin.jvm.internal.Lambda

class ConfigCardContent(val changed: Int, val defaultMask: Int, val color: Long, val contentColor: Long, val modifier: Modifier, val label: String, val onClick: () -> Unit, val enabled: Boolean) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // The passed i is unused; changed gets bit 0 set, while defaultMask passes through
        // unchanged.
        ComposeUtils.ConfigCard(changed or 1, defaultMask, color, contentColor, composer, modifier, label, onClick, enabled)
    }
}
