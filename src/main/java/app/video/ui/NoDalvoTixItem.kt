package app.video.ui

import com.proyecto.sportclub.custom.R
import f0.l8_2
import l0.g_2
import x.f_2

/**
 * Shown in place of the list when there are no virtual classes to display.
 */
class NoDalvoTixItem : Function3<f_2, g_2, Int, Unit> {

    override fun invoke(item: f_2, composer: g_2, changed: Int) {
        // nothing to redraw when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            val text = ad.a_2.Q0(R.string.txt_not_content_virtual_classes, composer)
            val style = ad.a_2.N(composer)
            val padding = 16f
            l8_2.b(
                text,
                pa.a_2.L(w0.h_2.a_2.w, padding, 0.0f, padding, 24f, 2),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                style,
                composer,
                48,
                0,
                32764
            )
        }
    }

    companion object {
        val instance = NoDalvoTixItem()
    }
}
