/*
 * Builds the record summary screen section: a centred title above a row of three fixed-size grey
 * boxes showing volume, intensity and total, each as a formatted number over a unit label. Numbers
 * come from dataConfig. Intensity and total labels switch to settings.kilogramsText whenever the
 * regional centimeters text differs from "cm".
 */
package app.galvetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/**
 * Stateless composable: each call reads dataConfig and settings directly, so the labels follow
 * whatever values the caller passes in.
 */
@Composable
fun RecordSummaryContent(
    modifier: Modifier = Modifier,
    dataConfig: YourSeriesRecordConfig,
    settings: RegionalConfigurationDataSettings
) {
    // Regional settings that do not use centimeters supply their own weight unit text
    val useRegionalUnits = settings.centimetersText != "cm"
    // The caller's modifier goes only on this outer column; the inner title, row and boxes build
    // their own modifiers from scratch.
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(id = R.string.txt_your_record),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 24.dp,
                    bottom = 16.dp
                ),
            textAlign = TextAlign.Center,
            style = recordTitleStyle()
        )
        // SpaceBetween pins the first box to the left edge and the last to the right, splitting
        // the spare width into two gaps. For example, at 360dp wide, 360 − 3×97 = 69dp, giving
        // gaps of 34.5dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The volume unit label always comes from volumenType's string resource and ignores
            // the regional setting.
            Column(
                modifier = Modifier
                    .width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value is converted to Double before formatDecimal(2) and toDecimalText turn
                // it into display text.
                Text(
                    text = dataConfig.volumenValue.toDouble().formatDecimal(2).toDecimalText(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = recordValueStyle()
                )
                Text(
                    text = stringResource(dataConfig.volumenType.resourceString),
                    style = recordUnitStyle()
                )
            }
            Column(
                modifier = Modifier
                    .width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = dataConfig.intensityValue.toDouble().formatDecimal(2).toDecimalText(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = recordValueStyle()
                )
                // When centimetersText is "cm", the label falls back to the intensityType
                // resource; otherwise kilogramsText is shown as given.
                Text(
                    text = if (useRegionalUnits) settings.kilogramsText else stringResource(dataConfig.intensityType.resourceString),
                    style = recordUnitStyle()
                )
            }
            Column(
                modifier = Modifier
                    .width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = dataConfig.totalValue.formatDecimal(1).toDecimalText(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = recordValueStyle()
                )
                // Passes the same unit choice as the intensity box into the txt_total_kg format
                // string, so the two labels always agree.
                Text(
                    text = stringResource(
                        R.string.txt_total_kg,
                        if (useRegionalUnits) settings.kilogramsText else stringResource(dataConfig.intensityType.resourceString)
                    ),
                    style = recordUnitStyle()
                )
            }
        }
    }
}
