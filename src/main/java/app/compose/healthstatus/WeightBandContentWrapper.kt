/*
 * Stores layout and slider values and, when composed, passes all seven of them in constructor
 * order to DateFormatter.format. The wrapper draws nothing itself.
 */
package app.compose.healthstatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rangeslider.SliderRange
import weightband.DateFormatter

class WeightBandContentWrapper(
    val modifier: Modifier,
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val label: String,
    val valueFlow: ClosedFloatingPointRange<Float>,
    val items:List<SliderRange>,
    val startIndex: Int
) {
    @Composable
    fun Content() {
        DateFormatter.format(modifier, horizontalSpacing, verticalSpacing, label, valueFlow,items,startIndex)
    }
}
