/*
 * Renders the push notification consent block: its own bold section title and an 8dp gap, then a
 * toggle card driven by the caller's checked flag and change callback.
 */
package app.consent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.sectionTitleStyle
import linkedtext.ToggleCard
import com.proyecto.sportclub.custom.R

@Composable
fun LazyItemScope.PushNotificationItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
) {
    // Same styling and padding as the shared data treatment header, so both section titles line up
    // when both are shown.
    Text(
        text = stringResource(R.string.btn_txt_notifications_notices),
        style = sectionTitleStyle(),
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The links map is empty, so unlike the terms and biometry cards this one carries no link
    // targets.
    ToggleCard(
        title = stringResource(R.string.check_txt_accept_push_notifications),
        isActive = checked,
        changeIsActive = onCheckedChange,
        linkColor = color,
        textResId = R.string.msg_txt_push_notifications,
        links = emptyMap()
    )
}
