/*
 * Holds the scrollbar colours and sizes. thumbHeight divides the box height, so the default 3
 * makes the thumb a third of the track.
 */
package calvadex

import androidx.compose.ui.graphics.Color

data class CalvaDexSettings(
    val thumbColor: Color =  Color.Black,
    val trailColor: Color =  Color.LightGray,
    val thumbWidth: ThumbSize = ThumbSize.MEDIUM,
    val thumbHeight: Int = 3,
){
    enum class ThumbSize(val size: Float) {
        X_SMALL(5.0F),
        SMALL(10.0F),
        MEDIUM(15.0F),
        LARGE(25.0F),
        X_LARGE(30.0F)
    }
}
