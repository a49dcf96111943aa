/*
 * Draws a grey card of fixed height with rounded corners, holding a title above a one-line
 * subtitle at the top. The highlighted flag changes only the title's style: a centred title style
 * when true and body style otherwise. Both texts fill the width and share one horizontal padding
 * from a dimension resource.
 */
package app.rewards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.subtitleTextStyle
import theme.titleTextStyle

@Composable
fun Header(
    modifier: Modifier = Modifier,
    textTitle: String,
    textSubtitle: String,
    highlighted: Boolean = true
) {
  // The caller's modifier comes first, then the fixed 100.dp height, then the background, so the
  // grey shape fills that box.
  Column(
      modifier = modifier
          .height(100.dp)
          .background(
              color = colorResource(id = R.color.gray),
              shape = RoundedCornerShape(size = 6.dp)
          ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    Text(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.margin_general_medium)),
        text = textTitle,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 2,
        style = when {
          // The copy keeps the title style and overrides only its alignment; body style keeps its
          // own alignment.
          highlighted -> titleTextStyle().copy(textAlign = TextAlign.Center)
          else -> bodyTextStyle()
        }
    )
    Text(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.margin_general_medium)),
        text = textSubtitle,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = subtitleTextStyle()
    )
  }
}
