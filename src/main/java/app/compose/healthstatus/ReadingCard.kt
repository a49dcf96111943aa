/*
 * Draws one reading as a rounded, tappable card: the date and hour are stacked on the left, the
 * value is right-aligned next to them, and an options icon button sits at the end. The caller
 * supplies all text, the tint and both callbacks, and the card keeps no state. A tap on the card
 * body runs onNavToDetail, and a tap on the icon runs onOptionsClick. The color parameter only
 * tints the options icon.
 */
package app.compose.healthstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

object ReadingCard {

    /**
     * The modifier argument applies only to the outer Row, so callers set outer size and spacing.
     * The inner Box always fills that width.
     */
    @Composable
    fun ReadingCardContent(
        modifier: Modifier = Modifier,
        dateText: String,
        hourText: String,
        valueText: String,
        color: Color,
        onOptionsClick: () -> Unit,
        onNavToDetail: () -> Unit,
    ) {
        Row(modifier = modifier) {
            // The rounded background is drawn before clip, and clip comes before clickable, so the
            // tap ripple stays inside the 6dp corners. Padding comes after clickable, so the 16dp
            // horizontal inset is still part of the touch area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray_2_old), RoundedCornerShape(6.dp))
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(
                        onClick = onNavToDetail
                    )
                    .padding(horizontal = 16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weights split the width left over after the icon button: 0.53 for this
                    // column and 0.47 for the value. For example, 200dp of free width gives about
                    // 106dp and 94dp. Because weighted children use up all free space,
                    // SpaceBetween adds no gaps here.
                    Column(
                        modifier = Modifier.weight(0.53f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = dateText,
                            modifier = Modifier.padding(start = 11.dp, top = 10.dp, bottom = 6.dp),
                            style = ad.a_2.b(),
                        )
                        Text(
                            text = hourText,
                            modifier = Modifier.padding(
                                start = 11.dp,
                                end = 8.dp,
                                bottom = 9.dp
                            ),
                            style = ad.a_2.n()
                        )
                    }
                    // End alignment places the value against the options button, not next to the
                    // date column.
                    Text(
                        text = valueText,
                        modifier = Modifier.weight(0.47f),
                        textAlign = TextAlign.End,
                        style = ad.a_2.D(),
                    )
                    // The button takes the tap itself, so tapping the icon does not also start the
                    // card's navigation click.
                    IconButton(
                        modifier = Modifier,
                        onClick = onOptionsClick,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_more_horz),
                            contentDescription = "Delete",
                            modifier = Modifier.size(24.dp),
                            tint = color,
                        )
                    }
                }
            }
        }
    }

}
