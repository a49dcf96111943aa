/*
 * Draws five equal circular tap targets, each a filled star when its position is at or below
 * rating and an outline otherwise, tinted with color. A tap reports the star's 1-based position;
 * nothing is stored here, so the caller must pass the new value back as rating to see it.
 */
package ui.starrating

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun StarRating(
    modifier: Modifier = Modifier,
    rating: Int,
    color: Color,
    onClickStars: ((starSelected: Int) -> Unit)
) {
    // Each box takes weight 1 with fill, splitting the full width into five equal slots.
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        (1..5).forEach { index ->
            Box(
                modifier = Modifier
                    .weight(1F, true)
                    .clip(CircleShape)
                    .clickable { onClickStars(index) }
            ) {
                // Example: rating 3 fills stars 1 to 3 and outlines 4 and 5; 0 or less outlines
                // all, 5 or more fills all.
                Image(
                    painter = painterResource(
                        id = if (rating >= index) R.drawable.ic_star_poll
                        else R.drawable.ic_star_poll_line
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(9.dp),
                    colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From API 29 the tint uses BlendMode; SRC_IN keeps the icon's shape and
                        // replaces its color.
                        BlendModeColorFilter(color.toArgb(), BlendMode.SRC_IN)
                            .asComposeColorFilter()
                    } else {
                        // Older versions get the same SRC_IN tint through PorterDuff.
                        PorterDuffColorFilter(
                            color.toArgb(),
                            PorterDuff.Mode.SRC_IN
                        ).asComposeColorFilter()
                    }
                )
            }
        }
    }
}
