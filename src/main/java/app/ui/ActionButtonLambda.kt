/*
 * Redraws a QrGuestPassCard from captured arguments whenever Compose invokes this lambda with a
 * Composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ActionButtonLambda(val changed: Int, val color: Long, val label: String, val onClick: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Ignores i; captured changed is reused with bit 0 set.
        DateUtils.QrGuestPassCard(changed or 1, color, composer, label, onClick)
    }
}
