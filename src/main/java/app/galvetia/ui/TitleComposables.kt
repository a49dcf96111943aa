/*
 * Draws a title of up to three lines in a Box, with an optional red heart icon aligned to the
 * Box's bottom-end corner. The icon is a second child of the Box, so it is drawn over the Column
 * rather than placed beside it.
 */
package app.galvetia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.itemTextStyle
import w.m1_2

  @Composable
    fun TitleWithFavorite(
      title: String,
      isFavorite: Boolean = false,
        ) {
        Box {
          Column(
            modifier = m1_2.e(Modifier)
          ) {
            Text(
              text = title,
              modifier = Modifier.padding(16.dp, 16.dp),
              overflow = TextOverflow.Ellipsis,
              maxLines = 3,
              style = itemTextStyle(),
            )
          }

          // isFavorite defaults to false, so the heart appears only when a caller passes true.
          if (isFavorite) {
            // The drawable and the tint color both come from the R class imported here, not from
            // the theme.
            Icon(
              painter = painterResource(id = R.drawable.ic_heart),
              contentDescription = "",
              modifier = Modifier.padding(end = 8.dp, bottom = 8.dp).align(Alignment.BottomEnd),
              tint = colorResource(id = R.color.status_red)
            )
          }
        }
    }
