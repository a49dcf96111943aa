package app.rangeslider

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * One coloured band of a range slider: its label, its colour and the values it covers.
 */
data class SliderRange(
    @StringRes val labelRes: Int?,
    @ColorRes val colorRes: Int?,
    val valueRange: ClosedFloatingPointRange<Float>
)
