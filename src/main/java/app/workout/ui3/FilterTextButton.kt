/*
 * Draws the inside of the filter button in a row: a 24 dp filter icon, an 8 dp gap, then the
 * filter label. The icon and the label use the same colour rule, so they switch together. They use
 * activeColor when hasActiveFilters returns true for filterCount, which may be null, and the light
 * gray button colour otherwise.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
internal fun RowScope.FilterTextButton(
  filterCount: Int?,
  activeColor: Color
) {
  Icon(
    painter = painterResource(id = R.drawable.ic_filter),
    contentDescription = null,
    modifier = Modifier.size(24.dp),
    tint = if (hasActiveFilters(filterCount))
      activeColor
    else
      colorResource(id = R.color.lightGrayButton)
  )
  Spacer(modifier = Modifier.width(8.dp))
  Text(
    text = stringResource(id = R.string.btn_txt_filter),
    color = if (hasActiveFilters(filterCount))
      activeColor
    else
      colorResource(id = R.color.lightGrayButton),
    style = buttonTextStyle()
  )
}
