/*
 * Builds short display labels of the form "label: value unit." for fat mass, fat percentage and
 * muscle mass. The mass labels show the raw value when the regional configuration's
 * centimetersText is "cm". Otherwise they run the value through kgToPounds, and in both cases
 * kilogramsText is appended as the unit. The percentage label always ends in "%".
 */
package com.zalnerix.common.entities.uimodel.health.weight

import android.content.Context
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import utils.formatFloat
import utils.kgToPounds
import utils.stripTrailingZeros

fun getGreaseLabel(
    value: Float,
    context: Context,
    regionalConfiguration: RegionalConfigurationDataSettings
): String {
    // Example: with centimetersText "cm", a value of 12.0 and kilogramsText "kg", the value is
    // passed unconverted through formatFloat(1, …) and stripTrailingZeros. The result fills the
    // middle slot, followed by "kg" and a period.
    return "%s: %s %s.".format(
        context.getString(R.string.txt_grease),
        stripTrailingZeros(
            formatFloat(
                1,
                if (regionalConfiguration.centimetersText == "cm") value else kgToPounds(value.toDouble()).toFloat()
            )
        ),
        regionalConfiguration.kilogramsText
    )
}

/**
 * Takes no regional configuration because a percentage is shown without any unit conversion.
 */
fun getGreasePercentageLabel(value: Float, context: Context): String {
    return "%s: %s %s.".format(
        context.getString(R.string.txt_grease),
        stripTrailingZeros(formatFloat(1, value)),
        "%"
    )
}

fun getMuscleLabel(
    value: Float,
    context: Context,
    regionalConfiguration: RegionalConfigurationDataSettings
): String {
    // Uses the same unit rule as getGreaseLabel, so a change to the "cm" check belongs in both.
    return "%s: %s %s.".format(
        context.getString(R.string.txt_muscle),
        stripTrailingZeros(
            formatFloat(
                1,
                if (regionalConfiguration.centimetersText == "cm") value else kgToPounds(value.toDouble()).toFloat()
            )
        ),
        regionalConfiguration.kilogramsText
    )
}
