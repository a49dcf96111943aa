package app.picker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows long presses on the label without reacting to them
suspend fun swallowLongPress(scope: PointerInputScope) {
    // An empty handler still consumes the long press.
    scope.detectTapGestures(onLongPress = { })
}
