/*
 * Handles taps on the scrollbar area. The press callback and the tap callback both make the thumb
 * visible and set thumbOffset to the box's full height converted to pixels.
 */
package calvadex

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.CalvaDexSync(
    thumbVisible: MutableState<Boolean>,
    thumbOffset: MutableState<Float>,
    scrollState: BoxWithConstraintsScope
) {
    detectTapGestures(
        onPress = {
                _ ->
            thumbVisible.value = true
            thumbOffset.value = (scrollState.maxHeight.toPx())
        }
    ) {
            // A press that completes as a tap writes the same values a second time.
            _ ->
        thumbVisible.value = true
        thumbOffset.value = (scrollState.maxHeight.toPx())
    }
}
