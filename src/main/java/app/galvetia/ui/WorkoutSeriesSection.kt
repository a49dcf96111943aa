/*
 * Renders one past workout session as a collapsible card: a header with the session date and an
 * arrow, and, when expanded, a table of its series. The expanded flag is remembered state inside
 * WorkoutSeriesSection, so each card toggles on its own and keeps its flag across recompositions
 * but not after leaving composition. A tap anywhere on the card flips the flag, which drives both
 * the arrow's rotation and the table's visibility. Numeric cells go through formatDecimal, which
 * rounds numeric strings and turns null into a dash, and unit labels are read from the regional
 * settings.
 */
package app.galvetia.ui

import ad.itemTextStyle
import theme.titleTextStyle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.intensityUnitText
import au.volumeUnitText
import app.binding.roundTo
import app.binding.toDisplayString
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import app.ui.Divider

@Composable
fun WorkoutSeriesSection(
    modifier: Modifier = Modifier,
    itemData: ItemHistoricalSessionData,
    settings: RegionalConfigurationDataSettings,
) {
    // Starts collapsed each time the card enters composition.
    var expanded by remember {
        mutableStateOf(false)
    }

    // Animates the arrow from 0 to 180 degrees over 400 ms on expand, and back on collapse, so it
    // points the other way while the table is open.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )

    val isCentimeters = settings.centimetersText == "cm"

    // The click handler sits on the whole column, so tapping the open table also collapses it.
    Column(
        modifier = modifier
            .clickable {
                expanded = expanded.not()
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows only the first 10 characters of the date, so date must be at least that long
            // or subSequence throws.
            Text(
                text = itemData.date.subSequence(0, 10).toString(),
                style = itemTextStyle()
            )
            Icon(
                modifier = Modifier.rotate(rotationState),
                painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                contentDescription = null
            )
        }
        // This divider under the header appears only while collapsed; when expanded, the
        // per-series dividers take its place.
        if (expanded.not())
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
            )

        // The table exists only while expanded, apart from the exit animation.
        AnimatedVisibility(visible = expanded) {
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
            ) {
                // Header cells use the same equal weight as the data cells below, so the four
                // columns line up.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp)
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(R.string.txt_serie),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle()
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(R.string.txt_volumen_dialog_title),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle()
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(R.string.txt_intensity),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle()
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(R.string.txt_effort_abbreviation),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle()
                    )
                }
                // One row per series, in list order; an empty list leaves only the header row.
                itemData.listSeries.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = it.numberSerie.toString(),
                            textAlign = TextAlign.Center,
                            style = itemTextStyle()
                        )
                        // Value and unit are joined with a space, and a null value shows as "-"
                        // before the unit.
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = formatDecimal(it.volumeValue.toDisplayString())
                                .toString() + " " + it.volumeType.volumeUnitText(settings),
                            textAlign = TextAlign.Center,
                            style = itemTextStyle()
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = formatDecimal(it.intensityValue.toDisplayString())
                                .toString() + " " + it.intensityType.intensityUnitText(settings),
                            textAlign = TextAlign.Center,
                            style = itemTextStyle()
                        )
                        // OTHER shows the value alone with a trailing space, reps in reserve and
                        // perceived effort put their label before the value, and every other type
                        // puts it after.
                        val effort = when (it.effortType) {
                            WorkoutEffortType.OTHER -> {
                                formatDecimal(it.effortValue).toString() + " "
                            }

                            WorkoutEffortType.REPS_IN_RESERVE,
                            WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT -> {
                                stringResource(it.effortType.getResourceString()) + " " + formatDecimal(
                                    it.effortValue
                                ).toString()
                            }

                            else -> {
                                formatDecimal(it.effortValue).toString() + " " + stringResource(
                                    it.effortType.getResourceString()
                                )
                            }
                        }
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = effort,
                            textAlign = TextAlign.Center,
                            style = itemTextStyle()
                        )
                    }
                    // A divider follows every series row, including the last.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 4.dp, end = 16.dp)
                    )
                }

            }
        }
    }
}

/**
 * Returns "-" for null, a rounded display string for text that parses as a Double, and any other
 * string unchanged, so "abc" comes back as "abc".
 */
fun formatDecimal(value: String?): String {
    // The elvis return handles null before any parsing, so the later checks work on a non-null
    // value.
    var processedValue = value ?: return "-"

    // Intentar convertir a Double y redondear a dos decimales si es posible
    val isNumeric = value.toDoubleOrNull() != null
    if (isNumeric) {
        // Parsing again is safe here because the check above has already shown the string is
        // numeric.
        processedValue = value.toDouble().roundTo(2).toDisplayString()
    }

    return processedValue
}
