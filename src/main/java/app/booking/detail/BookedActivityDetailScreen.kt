/*
 * Renders the detail screen for one booked activity as a single vertically scrolling Compose
 * column. A header wired to the close callback sits above the activity photo, its name and a gray
 * card listing the date, start time and duration taken from the BookedActivity. Below the card, a
 * two-tab bar drives a remembered index that picks between a note entry section and a details
 * section. The only state the screen holds itself is that tab index. Everything else shown comes
 * from the parameters, string resources or fixed literals.
 */
package app.booking.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bookinginfo.BookingInfoItem
import bookingtypes.BookingInfoType
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.BookedActivity
import components.DetailHeader
import components.DetailHeaderData
import components.SimpleDivider
import components.SimpleOutlineTextField
import components.SimpleTabs
import theme.bodyTextStyle
import theme.captionTextStyle
import theme.cardTitleTextStyle
import theme.headlineTextStyle
import theme.sectionTitleTextStyle

object BookedActivityDetailScreen {
    @Composable
    fun BookingDetailContent(
        title: Int,
        bookedActivity: BookedActivity,
        enablePostButton: Long,
        duration: Long,
        closeActivity: () -> Unit
    ) {
        // Tab index starts at 0, so the note section is shown first; remember keeps it across
        // recompositions of this composable, and SimpleTabs writes the tapped index back into it.
        val selectedTabIndex = remember { mutableStateOf(0) }
        // One scroll state covers the header, image, card and tabs alike, so everything scrolls
        // together rather than only the tab content.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .verticalScroll(rememberScrollState())) {
            // The header's navigation action calls closeActivity directly, so leaving the screen
            // is up to the caller.
            DetailHeader(
                DetailHeaderData(
                    titleScreen = stringResource(R.string.txt_details),
                    showTitle = true,
                    onNavigationPressed = closeActivity,
                    colorIcon = colorResource(R.color.white)
                )
            )

            val photo = bookedActivity.activityPhoto
            val context = LocalContext.current
            // Coil loads whatever activityPhoto holds, and the request is rebuilt from the current
            // context on each recomposition.
            val imageRequest = ImageRequest.Builder(context)
                .data(photo)
                .build()

            // A fixed 204dp height with ContentScale.Fit keeps the proportions of images with a
            // different aspect ratio and leaves blank space instead of cropping them.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(204.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = bookedActivity.activityName,
                modifier = Modifier.padding(start = 16.dp, bottom = 32.dp),
                style = headlineTextStyle()
            )

            // Clipping comes before the gray background, so the background is drawn inside the 4dp
            // rounded corners.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray))
            ) {
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.gray), RectangleShape)
                        .padding(16.dp)
                ) {
                    Row {
                        // title is a string resource id resolved here, so the caller must pass an
                        // R.string value, not display text.
                        Text(
                            text = stringResource(title),
                            modifier = Modifier.padding(bottom = 16.dp),
                            style = cardTitleTextStyle()
                        )
                    }

                    SimpleDivider()

                    // Each row pairs a BookingInfoType with a value string, and all three share an
                    // 8dp top gap below the divider.
                    BookingInfoItem(
                        Modifier.padding(top = 8.dp),
                        BookingInfoType.DATE,
                        bookedActivity.dateProgram
                    )

                    BookingInfoItem(
                        Modifier.padding(top = 8.dp),
                        BookingInfoType.HOUR,
                        bookedActivity.timeStart
                    )

                    // The duration text comes from bookedActivity.duration with a suffix, so a
                    // value of 45 shows as "45 min".
                    BookingInfoItem(
                        Modifier.padding(top = 8.dp),
                        BookingInfoType.DURATION,
                        "${bookedActivity.duration} min"
                    )
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            // List order fixes the tab indices that the when block below relies on: index 0 is
            // observations and index 1 is details. Both entries are paired with true.
            val listTabs = listOf(stringResource(R.string.txt_observations_label) to true,
                stringResource(R.string.txt_details) to true)

            // enablePostButton is handed straight to SimpleTabs as its indicator color. Selecting
            // a tab updates selectedTabIndex, which recomposes the section below.
            SimpleTabs(
                listTabs = listTabs,
                selectedTabIndex = selectedTabIndex.value,
                indicatorColor = enablePostButton,
                onTabSelected = { index -> selectedTabIndex.value = index }
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The first tab holds the note field; every other tab shows the description
            when (selectedTabIndex.value) {
                0 -> {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Text(
                            text = stringResource(R.string.txt_your_note),
                            style = sectionTitleTextStyle()
                        )

                        SimpleOutlineTextField(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            value = "",
                            enabled = true,
                            readOnly = false,
                            onValueChange = {}
                        )

                        Row(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = stringResource(R.string.txt_max_characters_observations),
                                modifier = Modifier.padding(start = 8.dp),
                                style = captionTextStyle()
                            )
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
                else -> {

                    // Any index other than 0 lands here, including indices past the two defined
                    // tabs.
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Text(
                            text = stringResource(R.string.txt_details),
                            style = sectionTitleTextStyle()
                        )
                        // The body text is a fixed string resource, and nothing from
                        // bookedActivity is shown in this section.
                        Text(
                            text = stringResource(R.string.txt_activity_not_description),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            style = bodyTextStyle()
                        )
                    }
                }
            }

            // A trailing 48dp space keeps the last section clear of the bottom edge when scrolled
            // to the end.
            Spacer(modifier = Modifier.height(48.dp))

        }
    }
}
