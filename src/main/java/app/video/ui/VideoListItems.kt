/*
 * Draws the video at an index as a VideoCard whose modifier comes from 16, 300 and 142, sharing
 * one color and the callbacks. It follows the same mask steps as VideoCardItems but routes flags
 * differently. The given ArrayList is stored as a List.
 */
package app.video.ui

import com.zalnerix.common.entities.api.Video
import l0.g_2
import w.m1_2
import x.f_2

class VideoListItems(
    val flags: Int,
    val color: Long,
    videos: ArrayList<Video>,
    val onAction: () -> Unit,
    val onVideoClick: (Video) -> Unit,
) : Function4<f_2, Int, g_2, Int, Unit> {
    val videos: List<Video> = videos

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
        if ((dirty and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            // An index outside videos throws IndexOutOfBoundsException instead of drawing.
            val video = videos[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (composer.H(video)) 32 else 16)
            }
            if ((itemDirty and 0x2d1) == 144 && composer.r()) {
                composer.v()
            } else {
                val modifier = m1_2.g(m1_2.n(pa.a_2.H(w0.h_2.a_2.w, 16f), 300f), 142f)
                // Bits 4-6 of flags stay in place here, unlike VideoCardItems, which moves them up
                // by 6.
                val itemChanged = (itemDirty shl 3 and 0x380) or (flags and 0x70 or 6 or (Video.`$stable` shl 6))
                // After the shift by 3, 0x1c00 takes flags bits 7-9 and 0xe000 takes bits 10-12,
                // so flags 0x380 gives 0x1c00.
                val shiftedFlags = flags shl 3
                VideoCard(
                    modifier,
                    color,
                    video,
                    onVideoClick,
                    onAction,
                    composer,
                    itemChanged or (shiftedFlags and 0x1c00) or (shiftedFlags and 0xe000),
                    0
                )
            }
        }
    }
}
