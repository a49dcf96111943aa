/*
 * Draws two buttons one after the other. The first calls onConfirm and shows title through
 * TextButtonLambda. The second calls onCancel and shows subtitle in textColor through
 * ColoredTextButtonLambda. Both content lambdas get the same outer changed value and each shifts
 * it to find its own bits.
 */
package app.centers

import androidx.compose.runtime.Composer
import androidx.fragment.app.t0_2
import kotlin.jvm.internal.Lambda
import f0.x_2

internal class ActionButtonsLambda(
    private val changed: Int,
    private val textColor: Long,
    private val title: String,
    private val subtitle: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 0xb == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        // Bits 22 to 24 of changed move to bits 1 to 3. For example, changed = 0x400000 gives shr
        // 21 = 2, and masking with 0xe keeps 2.
        x_2.c(
            onConfirm,
            null,
            false,
            null,
            t0_2.O(p1, -2000391635, TextButtonLambda(title, changed)),
            p1,
            changed shr 21 and 0xe or 0x30000000,
            510
        )

        // Here bits 16 to 18 of changed feed the same bits 1 to 3.
        x_2.c(
            onCancel,
            null,
            false,
            null,
            t0_2.O(p1, -1246952106, ColoredTextButtonLambda(changed, subtitle, textColor)),
            p1,
            changed shr 15 and 0xe or 0x30000000,
            510
        )
    }
}
