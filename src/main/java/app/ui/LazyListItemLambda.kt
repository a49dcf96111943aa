/*
 * Draws one 8 dp round dot per lazy-list item as a page indicator. The dot whose index equals
 * pagerState.g() takes the given color and the others take the gray resource. Each dot gets a
 * click lambda built from scope, pagerState and its index, and every dot except the one at
 * pageCount - 1 is followed by a spacer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class LazyListItemLambda(
  val pageCount: Int,
  val color: Color,
  val pagerState: t7.h_2,
  val scope: CoroutineScope
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
  public override operator fun invoke(
    itemScope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int
  ) {
    var dirty = changed
    if ((changed and 0x70) == 0) {
      // Bits 0x70 hold the change state of index; when the caller left them empty, the composer is
      // asked, which gives 32 if index changed and 16 if it did not.
      dirty = changed or (if (composer.changed(index)) 32 else 16)
    }
    // Drawing is skipped only when the masked flags equal 144 and the composer allows skipping, so
    // the previous output is kept.
    if ((dirty and 0x2d1) == 144 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val currentPage = pagerState.g()
      val modifier = Modifier
      // one dot per page; the dot of the current page takes the given color
      if (index == currentPage) {
        // The two branches use different group keys, so a dot that moves between branches has its
        // group replaced rather than updated.
        composer.startReplaceableGroup(-969215951)
        Box(
          modifier.size(8.dp).clip(CircleShape).background(color)
            .clickable(onClick = SelectedDotClickLambda(scope, pagerState, index))
        )
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(-969215629)
        Box(
          modifier.size(8.dp).clip(CircleShape).background(colorResource(R.color.gray))
            .clickable(onClick = DotClickLambda(scope, pagerState, index))
        )
        composer.endReplaceableGroup()
      }
      // With pageCount 3, indices 0 and 1 get a gap after them and index 2 does not.
      if (index != pageCount - 1) {
        Spacer(modifier.padding(horizontal = 4.dp))
      }
    }
  }
}
