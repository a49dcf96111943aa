/*
 * Renders a small player tile that can be tapped: a circular photo above a centered name of up to
 * two lines. When selected is true, a 1 dp border in the given color marks the tile. Otherwise
 * that color is unused. Coil loads the photo from the string in photo, and taps go to onClick.
 */
package app.booking.ui

import theme.playerNameTextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import app.ui2.Card

@Composable
fun PlayerRow(
    modifier: Modifier = Modifier,
    color: Color,
    name: String,
    photo: String,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // The border is null unless selected, so one tile can switch between states on recomposition
    // without changing its 72 by 112 dp size.
    Card(
        modifier = modifier
            .width(72.dp)
            .height(112.dp),
        onClick = onClick,
        border =  if (selected) BorderStroke(1.dp, color) else null,
        elevation = androidx.compose.runtime.rememberUpdatedState(8.dp),
      ) {
      // With 8 dp padding on every side, the content area is 56 by 96 dp. The photo takes 4 + 48 =
      // 52 dp of that height, leaving 44 dp for the name.
      Column(
        modifier = Modifier.background(
          colorResource(id = R.color.white)
        ).fillMaxSize().padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,)
      {
          // The background comes after the circle clip, so the gray disc shows while the photo
          // loads or if it fails.
          AsyncImage(
              model = ImageRequest.Builder(LocalContext.current).data(photo).build(),
              modifier = Modifier.padding(top = 4.dp).size(48.dp).clip(
                  CircleShape
              ).background(Color.LightGray),
              contentDescription = "",
              contentScale = ContentScale.Crop
          )
          // The name spans the full 56 dp width and is centered. Anything past two lines ends in
          // an ellipsis.
          Text(
              name,
              modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
              textAlign = TextAlign.Center,
              overflow = TextOverflow.Ellipsis,
              maxLines = 2,
              style = playerNameTextStyle()
          )
      }
    }
}
