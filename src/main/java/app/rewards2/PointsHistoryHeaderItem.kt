/*
 * Composable lazy-list item that draws the points-history top bar. It shows a titled toolbar with
 * a back arrow, and pressing the arrow runs the onClick callback given at construction. The
 * toolbar uses the white colour resource and leaves 24 dp of space below it before the next list
 * item.
 */
package app.rewards2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.ToolbarConfig
import app.ui.TopAppBarView

class PointsHistoryHeaderItem (val onClick: () -> Unit) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    TopAppBarView(
            ToolbarConfig(
                    titleText = stringResource(R.string.txt_points_history),
                    isBack = true,
                    onClickBack = onClick,
                    colorComponent = colorResource(R.color.white)
            ),
            modifier = Modifier.padding(bottom = 24.dp)
    )
  }
}
