/*
 * Renders one list row: a round image loaded from a URL beside a name and, when a registration
 * date string is supplied, a localized line with that date reformatted for a time zone, followed
 * by a divider. A ConstraintLayout places the image at the start and ties the text column's
 * vertical bounds to the image, so both stay centered together. The date is first parsed from its
 * string, then formatted with the caller's pattern and the IANA zone taken from the time zone
 * data.
 */
package app.registration

import theme.bodyTextStyle as cardBodyStyle
import theme.subtitleTextStyle as cardTitleStyle
import androidx.compose.ui.res.stringResource as formattedStringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import app.date.DateFormatter as DateUtils
import app.date.formatDate
import app.ui.Divider as ListDivider

/**
 * The formatDate parameter is the pattern handed to the date formatter, while timeZoneData
 * supplies the zone used for that formatting; name is always shown.
 */
@Composable
fun RegisteredIn(
    modifier: Modifier = Modifier,
    name: String,
    registrationDate: String? = null,
    imageUrl: String? = null,
    formatDate: String,
    timeZoneData: TimeZoneData
) {
    Column(modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {

            val (logoRef, infoRef) = createRefs()

            // The request is built during composition from the current context, and nothing here
            // remembers it between recompositions.
            val url = ImageRequest.Builder(LocalContext.current).data(imageUrl).build()
            AsyncImage(
                model = url,
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .constrainAs(logoRef) {
                        // Linking both top and bottom to the parent centers the 48dp image
                        // vertically within the row's 16dp vertical padding.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(infoRef) {
                        // Tying the column's top and bottom to the image, with fillToConstraints
                        // height, gives it the image's 48dp height, so the Center arrangement
                        // lines the text up with the image's middle.
                        top.linkTo(logoRef.top)
                        bottom.linkTo(logoRef.bottom)
                        // The width runs from 16dp past the image's end to 16dp before the
                        // parent's end, because fillToConstraints width fills exactly that span.
                        start.linkTo(logoRef.end, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Center
            ) {
                // One line with an ellipsis keeps a long name from wrapping past the image's
                // height.
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = cardTitleStyle()
                )

                // The registration line is only shown when a date is known
                if (registrationDate != null) {
                    Column {
                        Spacer(modifier = Modifier.height(6.dp))
                        // The parsed date is formatted with the caller's pattern in the IANA zone,
                        // and the result fills the placeholder in the string resource.
                        val date = DateUtils.parseDate(registrationDate)
                        val timeZone = timeZoneData.timeZoneByIana
                        Text(
                            text = formattedStringResource(
                                R.string.txt_registered_in_acciona,
                                date.formatDate(formatDate, timeZone)
                            ),
                            style = cardBodyStyle()
                        )
                    }
                }
            }

        }

        // The divider is drawn below the row in the outer column, inset 16dp on each side to match
        // the content margins.
        ListDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}
