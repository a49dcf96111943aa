/*
 * Draws a row of five star icons, tints those up to the given rating with the given color, and
 * reports a touch-down on any star as its one-based number through onClickStar. The rating shown
 * comes only from the caller, so the stars change only when the caller passes a new rating.
 */
package app.ratingdialog

import android.view.MotionEvent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StarRating(
    modifier: Modifier = Modifier,
    rating: Int,
    color: Color,
    onClickStar: (Int) -> Unit
) {

    var starPressed by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
    ){

        // Star n (iteration + 1) is tinted when n <= rating. With rating 2, stars 1 and 2 take the
        // color and the rest keep Color.Unspecified, rating 0 tints none, and any rating of 5 or
        // more tints all.
        repeat(5){ iteration ->

            Icon(painter = painterResource(id = R.drawable.ic_star),
                contentDescription = "star",
                modifier = Modifier
                    .size(54.dp)
                    .padding(start = 8.dp, end = 8.dp)
                    .pointerInteropFilter {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                starPressed = true
                                // iteration runs from 0 to 4, so touching the third star reports
                                // 3.
                                onClickStar(iteration + 1)
                            }

                            MotionEvent.ACTION_UP -> {
                                starPressed = false
                            }
                        }
                        // Returning true consumes every event the star receives, including moves
                        // and cancels, so nothing beneath the icon handles them.
                        true
                    },
                tint = if (iteration + 1 <= rating) color else Color.Unspecified
            )
        }
    }
}
