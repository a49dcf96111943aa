/*
 * Renders a scrollable detail screen for one workout event: a header image with an optional play
 * button, the event name, then two tabs whose content is chosen by a local selected index. Tab 0
 * shows a details card with date, hour, duration and, for sport events, distance, followed by an
 * annotations field capped at 500 characters with a live counter. Any other index shows the
 * description and technical notes, each only when non-blank. The caller owns the event data and
 * receives note edits through onNoteChange and edit taps through onEditClick. A null event renders
 * empty texts and falls back to customWorkoutPhoto for the image.
 */
package app.workout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.TitleCard
import app.galvetia.ui.ValueLabelRow
import app.ui.FormTextField
import app.ui.TabRow
import app.navigation3.openUrl
import theme.bodyTextStyle
import theme.captionTextStyle
import theme.headerTextStyle
import theme.labelTextStyle
import theme.titleTextStyle
import app.workout.detailevent.EventItemControlUi
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.program.VirtualEventType

@Composable
fun ActivityScreen(
    paddingValues: PaddingValues,
    editable: Boolean,
    event: EventItemControlUi?,
    color: Long,
    customWorkoutPhoto: String,
    onNoteChange: ((String) -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
) {
    // Read here during composition because LocalContext.current cannot be read inside the
    // non-composable click lambda that later passes it to openUrl.
    val context = LocalContext.current
    // Index of the active tab, kept with remember, so it lasts only while this composable stays in
    // composition and starts at the first tab.
    var selected by remember { mutableStateOf(0) }
    // Seeded once from the event's annotations; remember has no key, so a later event change does
    // not reset it, and only accepted edits below update it. It feeds the character counter only.
    var txtNote by remember { mutableStateOf(event?.anotations.orEmpty()) }

    // Live events show their own image, the rest use the event's image url
    val imageUrl = if (event?.type?.id == VirtualEventType.LIVE.id) {
        event?.image?.url
    } else {
        event?.imgUrl
    }

    // The fallback applies only when the chosen url is null, for example a null event or a missing
    // field; a blank but non-null url is still passed to the image loader.
    val model = imageUrl ?: customWorkoutPhoto

    // Decides whether the play button is shown; the click handler reads event?.urlVideo again.
    val videoUrl = event?.urlVideo

    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
    ) {
        Box {
            // The light gray background stays visible behind the image area until Coil paints a
            // result, so a missing or failing url leaves a gray 204dp block.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(model).build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(204.dp)
                    .background(Color.LightGray),
                contentScale = ContentScale.Crop
            )

            // The play button appears only when both conditions hold: the screen is editable and a
            // non-blank video url exists.
            if (!videoUrl.isNullOrBlank() && editable) {
                Image(
                    painter = painterResource(id = R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center)
                        .clickable {
                            // color carries an ARGB value in its low 32 bits; toInt keeps those
                            // bits, so 0xFF2196F3L becomes the negative int 0xFF2196F3.
                            openUrl(
                                toolbarColor = color.toInt(),
                                context = context,
                                url = event?.urlVideo
                            )
                        }
                )
            }
        }

        Text(
            text = event?.eventName.orEmpty(),
            modifier = Modifier
                .padding(top = 32.dp, bottom = 24.dp)
                .padding(horizontal = 16.dp),
            style = titleTextStyle(),
        )
        val tabItems = listOf(
            Pair(stringResource(id = R.string.txt_activity_data), true),
            Pair(stringResource(id = R.string.txt_activity_des), true)
        )
        // Tapping a tab stores its index in selected, which recomposes the when block below.
        TabRow(
            listTabs = tabItems,
            selectedTabIndex = selected,
            backgroundColor = Color(color).value,
            onClickTab = {
                selected = it
            },
        )
        // Index 0 shows details and notes; every other index falls to the description branch.
        when (selected) {
            0 -> {
                // Both onEdit and onDetail forward to onEditClick, so either action does nothing
                // when the callback is null.
                TitleCard(
                    color = color,
                    title = stringResource(id = R.string.txt_details),
                    icon = painterResource(id = R.drawable.ic_edit),
                    editable = editable,
                    onEdit = {
                        onEditClick?.invoke()
                    },
                    onDetail = {
                        onEditClick?.invoke()
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                    content = {
                        ValueLabelRow(
                            value = event?.dateField.orEmpty(),
                            label = stringResource(id = R.string.txt_date_label),
                            modifier = Modifier.padding(vertical = 4.dp),
                            unit = ""
                        )
                        ValueLabelRow(
                            value = event?.hourField.orEmpty(),
                            label = stringResource(id = R.string.txt_hour_label),
                            modifier = Modifier.padding(vertical = 4.dp),
                            unit = ""
                        )
                        ValueLabelRow(
                            value = event?.durationField.orEmpty(),
                            label = stringResource(id = R.string.txt_dutation),
                            modifier = Modifier.padding(vertical = 4.dp),
                            unit = ""
                        )
                        if(event?.isSport == true){
                            // Numeric text is normalized for display: "5.500" becomes "5.5",
                            // "10.0" becomes "10", and "100" stays "100" because toPlainString
                            // avoids exponent form; non-numeric text such as an empty string fails
                            // parsing and is shown as it is.
                            ValueLabelRow(
                                value = (event.distanceField.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: event.distanceField),
                                label = stringResource(id = R.string.txt_distance_label),
                                modifier = Modifier.padding(vertical = 4.dp),
                                unit = if (event.distance != null && event.distance != 0.0) {
                                    // The unit is shown only when the numeric distance is present
                                    // and non-zero; abbreviation is a string resource id resolved
                                    // here.
                                    stringResource(id = event.distanceType.abbreviation)
                                } else {
                                    ""
                                }
                            )
                        }
                    }
                )

                Column(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = R.string.txt_annotations_label),
                        style = labelTextStyle()
                    )

                    // The shown text comes from event?.anotations rather than txtNote, so typed
                    // text appears only after the caller updates the event in response to
                    // onNoteChange.
                    FormTextField(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        value = event?.anotations.orEmpty(),
                        enabled = !editable,
                        singleLine = false,
                        onValueChange = {
                            if (it.length <= 500) {
                                // Reached only for values of at most 500 characters; a longer edit
                                // updates neither the counter copy nor the caller, so the field
                                // keeps its previous text.
                                txtNote = it
                                onNoteChange?.invoke(it)
                            }
                        }
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = stringResource(id = R.string.txt_max_characters_observations),
                            style = captionTextStyle()
                        )

                        // The weighted spacer takes the free width, pushing the counter to the
                        // row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // The counter is hidden for blank notes and counts every character,
                        // whitespace included, so "ab " shows "3 / 500".
                        if (txtNote.isNotBlank()) {
                            Text(
                                modifier = Modifier.padding(end = 8.dp),
                                text = "${txtNote.length} / 500",
                                style = captionTextStyle()
                            )
                        }
                    }
                }
            }
            else -> {
                // When both description and technical notes are blank, this tab shows nothing but
                // the bottom spacer.
                val description = event?.description
                if (!description.isNullOrBlank()) {
                    Column(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.txt_exercise_description),
                            style = headerTextStyle()
                        )
                        Text(
                            text = description,
                            modifier = Modifier.padding(top = 16.dp),
                            style = bodyTextStyle()
                        )
                        Spacer(modifier = Modifier.padding(bottom = 8.dp))
                    }
                }

                // Rendered independently of the description section, so either can appear alone.
                val technicianNote = event?.technicalNotes
                if (!technicianNote.isNullOrBlank()) {
                    Column(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.txt_technician_note),
                            style = headerTextStyle()
                        )
                        Text(
                            text = technicianNote,
                            modifier = Modifier.padding(top = 16.dp),
                            style = bodyTextStyle()
                        )
                    }
                }
            }
        }
        // Adds 100dp of empty space after the content at the end of the scroll.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
