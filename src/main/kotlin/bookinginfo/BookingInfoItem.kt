/*
 * Lays out icon, caption-styled label and body-styled value in one row, centred on a common
 * vertical line. Icon and label are read from the BookingInfoType's resource ids, and the caller's
 * modifier applies to the whole row.
 */
package bookinginfo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bookingtypes.BookingInfoType
import theme.bodyTextStyle
import theme.captionTextStyle

/**
 * One row of a booked class's detail card: the type's icon and label, then the value.
 */
@Composable
fun BookingInfoItem(modifier: Modifier, type: BookingInfoType, value: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The label just after it carries the meaning, so the icon has no content description of
        // its own.
        Icon(painterResource(type.resourceImage), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(stringResource(type.resourceString), modifier = Modifier.padding(start = 8.dp), style = captionTextStyle())
        // A fixed 8dp gap separates label and value; the value gets no weight and simply follows
        // it.
        Spacer(Modifier.width(8.dp))
        Text(value, style = bodyTextStyle())
    }
}
