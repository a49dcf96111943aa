/*
 * Draws a centered row of indicator dots, one per page. The dot for the pager's current page gets
 * the given color and the others are gray. Because drawing reads pagerState, the dots track page
 * changes.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PagedRow(pagesQty: Int, pagerState: PagerState, modifier: Modifier = Modifier, color: Long) {
    val coroutineScope = rememberCoroutineScope()
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        content = {
            items(
                count = pagesQty,
                itemContent = { index ->
                    Canvas(modifier = Modifier.size(10.dp), onDraw = {
                        drawCircle(
                            color =
                            if (pagerState.currentPage % pagesQty == index) {
                                // Color(Long) reads color as packed ARGB. This branch is picked
                                // when currentPage % pagesQty equals index: pagesQty 3 and
                                // currentPage 4 give 1, lighting the second dot. With pagesQty 0
                                // no items exist, so the modulo never runs.
                                Color(color)
                            } else {
                                Color.Gray
                            },
                            alpha = 1f,
                            center = Offset(size.width / 2, y = size.height / 2),
                            radius = 10F
                        )
                    })
                }
            )
        }
    )
}
