/*
 * Returns the text styles of a summary card. Each style reads its colour from a resource, so it
 * can only be called during composition. The callers choose which count style to use.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/*
 * The text of a summary card (app.ui.ConfigItemCard): its title, subtitle, action and share, and
 * its count, whose size shrinks as the count grows longer.
 */

@Composable
fun titleStyle(): TextStyle =
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/**
 * The same bold title as titleStyle but 16 sp, for cards with less room.
 */
@Composable
fun compactTitleStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

@Composable
fun subtitleStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/**
 * White text, for an action drawn over a coloured background.
 */
@Composable
fun actionStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.white))

/**
 * Same look as subtitleStyle, kept apart so the share text can change on its own.
 */
@Composable
fun percentStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/**
 * The largest count size, 40 sp. The medium size is 32 sp and the long size is 26 sp.
 */
@Composable
fun shortCountStyle(): TextStyle =
    TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/**
 * The middle count size, 32 sp.
 */
@Composable
fun mediumCountStyle(): TextStyle =
    TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/**
 * The smallest count size, 26 sp, so a long count still fits the card.
 */
@Composable
fun longCountStyle(): TextStyle =
    TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))
