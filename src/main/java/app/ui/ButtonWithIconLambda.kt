/*
 * Stores the arguments of one components.Buttons.actionButton call, so each invoke repeats that
 * call with the composer it receives.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that calls the button composable again with its arguments.
 */
class ButtonWithIconLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val color: Long,
    val modifier: w0.h_2,
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean
) : Lambda<Unit>(2), Function2<l0.g_2, Int, Unit> {

    override fun invoke(composer: l0.g_2, flags: Int) {
        // The flags argument is ignored. changedFlags is passed with its lowest bit set, and the
        // composer goes fourth, between color and modifier.
        components.Buttons.actionButton(
            changedFlags or 1,
            defaultFlags,
            color,
            composer,
            modifier,
            text,
            onClick,
            enabled
        )
    }
}
