package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Mide las líneas una sola vez; si hay dos o más, el texto plegado se limita a dos.
class LineCountCallback(
    private val lineCount: MutableState<Int>,
    private val maxLines: MutableState<Int>
) : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        // A value of zero means no measurement has happened yet; later layouts, including those
        // with the two-line limit, are ignored.
        if (lineCount.value == 0) {
            val lines = layoutResult.lineCount
            // With one line there is no limit; with two or more, the collapsed text shows at most
            // two lines.
            maxLines.value = if (lines < 2) Integer.MAX_VALUE else 2
            lineCount.value = lines
        }
    }
}
