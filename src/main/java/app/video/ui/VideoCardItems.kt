/*
 * Draws the video at an index as a VideoCard, with a modifier built from 16 and 142, the shared
 * color and callbacks, and 0 as the last argument. Scope and index bits are merged into the mask
 * first, and composer.v() may be called instead.
 */
package app.video.ui

import com.zalnerix.common.entities.api.Video
import l0.g_2
import w.m1_2
import x.f_2

class VideoCardItems(
    val flags: Int,
    val color: Long,
    val videos: List<Video>,
    val onAction: () -> Unit,
    val onVideoClick: (Video) -> Unit,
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
        // 0x2db selects bits 0, 1, 3, 4, 6, 7 and 9, and the composer.v() branch needs only bits
        // 1, 4 and 7 set among them (146).
        if ((dirty and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            val video = videos[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (composer.H(video)) 32 else 16)
            }
            if ((itemDirty and 0x2d1) == 144 && composer.r()) {
                composer.v()
            } else {
                val modifier = m1_2.f(m1_2.g(pa.a_2.H(w0.h_2.a_2.w, 16f), 142f))
                // itemDirty 36 shifted left by 3 is 288, and 0x380 keeps 256 of it.
                val itemChanged = (itemDirty shl 3 and 0x380) or ((Video.`$stable` shl 6) or 6)
                // Bits 4-6 of flags land on bits 10-12, and bits 10-12 land on bits 13-15, so
                // flags 0x70 becomes 0x1c00.
                VideoCard(
                    modifier,
                    color,
                    video,
                    onVideoClick,
                    onAction,
                    composer,
                    itemChanged or (flags shl 6 and 0x1c00) or (flags shl 3 and 0xe000),
                    0
                )
            }
        }
    }
}
