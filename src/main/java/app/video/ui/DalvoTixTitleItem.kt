/*
 * Draws the virtual classes title. The txt_virtual_classes_title string and the style from
 * ad.a_2.y go to l8_2.b, along with the values 16, 24, 16 and 8. One shared instance lives in the
 * companion object, and DalvoTixComposables hands that instance to t0_2.P.
 */
package app.video.ui

import com.proyecto.sportclub.custom.R
import f0.l8_2
import l0.g_2
import x.f_2

class DalvoTixTitleItem : Function3<f_2, g_2, Int, Unit> {

    /**
     * The mask 0x51 keeps bits 0, 4 and 6 of changed, so changed 16 or 18 can reach composer.v()
     * but 17 cannot.
     */
    override fun invoke(item: f_2, composer: g_2, changed: Int) {
        // nothing to redraw when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            val text = ad.a_2.Q0(R.string.txt_virtual_classes_title, composer)
            val style = ad.a_2.y(composer)
            val padding = 16f
            l8_2.b(
                text,
                pa.a_2.K(w0.h_2.a_2.w, padding, 24f, padding, 8f),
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
                0,
                0,
                32764
            )
        }
    }

    companion object {
        val instance = DalvoTixTitleItem()
    }
}
