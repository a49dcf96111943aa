/*
 * Draws an incoming video-call card with the caller's photo, name and a fixed incoming-call label
 * beside a video icon, then skip and accept buttons below. Each button gets a click object from
 * CancelCallClick or AcceptCallClick that hands idRoom to the matching listener. The callers
 * decide what skipping or accepting does, and the screen itself holds no state beyond those
 * remembered click objects.
 */
package app.ui.videocall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.b
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import components.Card
import resources.StringResources

@Composable
fun IncomingCallScreen(
    name: String,
    url: String,
    idRoom: String,
    color: Color,
    acceptListener: (idRoom: String) -> Unit,
    cancelListener: (idRoom: String) -> Unit
) {
    Card {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 42.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The photo is cropped into a 60dp circle. The gray background sits inside the
                // clip, behind the image, so the circle shows gray wherever no image is drawn.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(data = url)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 16.dp).clip(CircleShape).size(60.dp)
                        .background(colorResource(id = R.color.gray)),
                    contentScale = ContentScale.Crop
                )
                // Only this column and the icon carry weights, so the width left after the photo
                // is split 3 to 0.7. For example, with 370dp left, the text column gets 300dp and
                // the icon gets 70dp.
                Column(modifier = Modifier.padding(horizontal = 16.dp).weight(3f), verticalArrangement = Arrangement.Top) {
                    // Long names wrap to at most two lines and are cut off without an ellipsis,
                    // since no overflow is set.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = name,
                        maxLines = 2,
                        style = StringResources.titleTextStyle()
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = StringResources.getString(R.string.txt_videocall_incoming),
                        style = StringResources.subtitleTextStyle()
                    )
                }
                Icon(
                    painter = painterResource(id = R.drawable.ic_videochat),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).weight(0.7f),
                    tint = colorResource(id = R.color.status_green)
                )
            }
            // The buttons split the row 2 to 3. In a 300dp row the skip slot is 120dp and the
            // accept slot 180dp, and each padding is taken from inside its weighted slot.
            Row(modifier = Modifier.padding(top = 32.dp)) {
                // remember, keyed on the listener and idRoom, keeps the same click object across
                // recompositions and builds a new one only when either key changes. The color
                // parameter is used only as the text color of both buttons.
                b(
                    text = StringResources.getString(R.string.btn_txt_skip_videocall),
                    backgroundColor = colorResource(id = R.color.text_red),
                    modifier = Modifier.weight(2f).padding(start = 16.dp, end = 8.dp),
                    onClick = remember(cancelListener, idRoom) { CancelCallClick(idRoom, cancelListener) },
                    textColor = color
                )
                b(
                    text = StringResources.getString(R.string.btn_txt_accept),
                    backgroundColor = colorResource(id = R.color.status_green),
                    modifier = Modifier.weight(3f).padding(start = 8.dp, end = 16.dp),
                    onClick = remember(acceptListener, idRoom) { AcceptCallClick(idRoom, acceptListener) },
                    textColor = color
                )
            }
        }
    }
}
