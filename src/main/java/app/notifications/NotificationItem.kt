/*
 * Draws one entry of the notification history as a clickable ConstraintLayout row: a read-state
 * icon at the top end, the message, a fixed read label at the bottom end, and a divider. The row
 * keeps no state of its own. Read status comes from notificationHistory.isRead(), and a tap goes
 * straight to onClickNotification.
 */
package app.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalnerix.common.entities.api.notifications.PushNotification
import com.proyecto.sportclub.custom.R
import theme.labelTextStyle
import theme.messageTextStyle

@Composable
fun NotificationItem(
    notificationHistory: PushNotification,
    textColor: Color,
    onClickNotification: () -> Unit
) {
    // Padding comes before clickable, so the 10dp start inset lies outside the tappable area.
    val clickableModifier = Modifier
        .fillMaxWidth()
        .padding(start = 10.dp)
        .clickable(onClick = onClickNotification)

    ConstraintLayout(
        modifier = clickableModifier
    ) {
        val (icon, message, txtRead) = createRefs()
        val readIconResource = painterResource(id = R.drawable.ic_check_circle_green)


        // A read notification shows the green check, and any other shows the badge circle. With a
        // null contentDescription, the icon is treated as decorative.
        Image(
            painter = if (notificationHistory.isRead()) readIconResource else painterResource(id = R.drawable.ic_circle_badge),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp, end = 24.dp)
                .height(17.dp)
                .width(17.dp)
                .constrainAs(icon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        )
        // The message is capped at four lines, and its bottom is linked to the label's top, so the
        // label stays below it.
        Text(
            text = notificationHistory.message,
            style = messageTextStyle(),
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 41.dp, bottom = 16.dp)
                .constrainAs(message) {
                    bottom.linkTo(txtRead.top)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            maxLines = 4
        )

        // This label is the same string resource on every row, read or not. Only its colour
        // varies, and that comes from textColor.
        Text(
            text = stringResource(id = R.string.txt_read_notification),
            style = labelTextStyle(),
            modifier = Modifier
                .padding(end = 32.dp, bottom = 24.dp)
                .constrainAs(txtRead) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            color = textColor
        )

        // The divider has no constraints, so ConstraintLayout places it at the parent's top-start.
        Divider(color = colorResource(id = R.color.gray), thickness = 2.dp)
    }

}
