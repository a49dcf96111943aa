/*
 * Keeps every argument of one k2_2.b call, including the nullable icon and the separate iconColor,
 * so that invoke can repeat the call with whatever composer it receives.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that calls the button composable again with its arguments.
 */
class ButtonWrapperLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val color: Long,
    val iconColor: Long,
    val modifier: w0.h_2,
    val icon: e1.c_2?,
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean
) : Lambda<Unit>(2), Function2<l0.g_2, Int, Unit> {

    override fun invoke(composer: l0.g_2, flags: Int) {
        // The flags argument is unused. changedFlags is sent with its lowest bit set, and the
        // composer sits between iconColor and modifier.
        androidx.compose.ui.platform.k2_2.b(
            changedFlags or 1,
            defaultFlags,
            color,
            iconColor,
            composer,
            modifier,
            icon,
            text,
            onClick,
            enabled
        )
    }
}
