/*
 * Builds button content as a horizontal row: an optional icon at size 24f, then the text. Both use
 * tintColor when tintEnabled is true and the gray_tint_icon color resource otherwise, so one flag
 * changes the icon and the label together. Before any child is emitted, the row reads density,
 * layout direction and view configuration from the composer and passes each to c2.b0_2.o with its
 * own r1.f_2.a_2 key. d0.h0.f is called last, after the text.
 */
package app.ui

import androidx.compose.ui.platform.y2_2
import com.proyecto.sportclub.custom.R
import f0.l8_2
import kotlin.jvm.internal.Lambda

/**
 * Button content: an optional icon followed by a centered text in a row.
 */
class IconTextButtonContent(
    val changedFlags: Int,
    val tintColor: Long,
    val icon: e1.c_2?,
    val text: String,
    val tintEnabled: Boolean
) : Lambda<Unit>(3), Function3<w.f1_2, l0.g_2, Int, Unit> {

    override fun invoke(scope: w.f1_2, composer: l0.g_2, _flags: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6. Only when that leaves exactly 16 (bit 4 alone) and
        // composer.r() returns true is the whole body replaced by composer.v().
        if ((_flags and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            val companion = w0.h_2.a_2.w
            val rowModifier = w.m1_2.f(companion)
            val verticalAlignment = w0.a_2.a_3.k
            composer.e(693286680)
            val measurePolicy = w.d1_2.a(w.d_2.a, verticalAlignment, composer)
            composer.e(-1323940314)
            val density = composer.G(androidx.compose.ui.platform.c1_2.e_4) as j2.b_2
            val layoutDirection = composer.G(androidx.compose.ui.platform.c1_2.k_3) as j2.j_2
            val viewConfiguration = composer.G(androidx.compose.ui.platform.c1_2.o_2) as y2_2
            val nodeConstructor = r1.f_2.a_2.b_4
            val skippableUpdate = p1.r_2.b(rowModifier)
            // The row is built only when composer.u() is an l0.d_2. Any other result calls
            // k1_2.D() and then throws NullPointerException.
            if (composer.u() !is l0.d_2) {
                androidx.compose.ui.platform.k1_2.D()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.I(nodeConstructor)
            } else {
                composer.y()
            }
            composer.s()
            // Each of these three calls pairs one value read above with its matching r1.f_2.a_2
            // key. viewConfiguration goes with key g inside the following e4.c0_2.d call.
            c2.b0_2.o(composer, measurePolicy, r1.f_2.a_2.e_4)
            c2.b0_2.o(composer, density, r1.f_2.a_2.d_5)
            c2.b0_2.o(composer, layoutDirection, r1.f_2.a_2.f)
            e4.c0_2.d(
                0,
                skippableUpdate,
                androidx.activity.m_2.j(composer, viewConfiguration, r1.f_2.a_2.g, composer),
                composer,
                2058660585,
                -678309503
            )
            // The outer e call and the E call after the if both run whether or not icon is null,
            // so their count is the same in both cases.
            composer.e(1731469907)
            if (icon != null) {
                composer.e(1731470059)
                // Example: with tintEnabled false, the tint comes from R.color.gray_tint_icon
                // whatever tintColor holds.
                val iconTint = if (tintEnabled) tintColor
                           else androidx.compose.ui.platform.k1_2.n(R.color.gray_tint_icon, composer)
                composer.E()
                f0.i2_2.a(icon, null, w.m1_2.l(companion, 24f), iconTint, composer, 440, 0)
            }
            composer.E()
            composer.e(1731470326)
            // Same rule as the icon tint, so a false tintEnabled greys the label even when no icon
            // is drawn.
            val textColor = if (tintEnabled) tintColor
                        else androidx.compose.ui.platform.k1_2.n(R.color.gray_tint_icon, composer)
            composer.E()
            val textModifier = pa.a_2.J(w.m1_2.f(companion), 0.0f, 8f, 1)
            // Bits 0x70 of changedFlags are shifted right by 3 into 0xe (for example 0x20 becomes
            // 0x4), then 0x30 is added.
            l8_2.b(
                text,
                textModifier,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                i2.h_2(3),
                0L,
                2,
                false,
                1,
                null,
                null,
                composer,
                changedFlags shr 3 and 0xe or 0x30,
                3120,
                54776
            )
            d0.h0.f(composer)
        }
    }
}
