/*
 * Draws a clickable card for a configuration item: an optional cropped photo, then a text block
 * capped at 130 dp with title, subtitle and count, a row with action and percentage, and an
 * optional progress bar. ConfigItemCard picks the title style through resolveTextStyle, passing
 * the item's count, so the title shrinks as the count widens, and picks the count's own style from
 * its length. The caller's color tints the action text and the bar.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.proyecto.sportclub.custom.R
import androidx.compose.runtime.rememberUpdatedState
import app.ui2.Card
import theme.actionStyle
import theme.compactTitleStyle
import theme.longCountStyle
import theme.mediumCountStyle
import theme.percentStyle
import theme.shortCountStyle
import theme.subtitleStyle
import theme.titleStyle

/**
 * Nullable fields are handled one by one: a null subtitle or count removes that Text, while a null
 * action or percentage becomes an empty string so the bottom row keeps its layout.
 */
@Composable
fun ConfigItemCard(configItemCard: ConfigItemCard, modifier: Modifier = Modifier, color: Color,
    onClickCard: () -> Unit,
) {
    // Keyed on the photo field, so a different card or a changed photo replaces the remembered value.
    val photoState = remember(configItemCard.photo) {
        mutableStateOf(configItemCard.photo)
    }
    Card(modifier = modifier, onClick = onClickCard, elevation = rememberUpdatedState(5.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // With isEnablePhoto false the photo box is not composed at all, so the card is only
            // the text block.
            if (configItemCard.isEnablePhoto) {
                Box(
                    modifier = Modifier.height(140.dp).fillMaxWidth()
                ) {
                    // The content lambda draws only the image content, with no separate loading or
                    // error slot.
                    SubcomposeAsyncImage(
                        model = photoState.value,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    ) {
                        SubcomposeAsyncImageContent()
                    }
                }
            }

            // heightIn caps the text block at 130 dp whatever the lengths of the title and count.
            Column(
                modifier = Modifier.fillMaxWidth().heightIn(min = 0.dp, max = 130.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weights 3 and 1.7 split the row between title and count, about 64 and 36
                    // percent of the width inside the padding; with no count the title column, as
                    // the only weighted child, takes the whole row.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(3f)
                    ) {
                        Text(
                            modifier = Modifier.padding(end = 8.dp),
                            text = configItemCard.title,
                            style = resolveTextStyle(configItemCard, configItemCard.infoCount),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        configItemCard.subtitle?.let { nonNullSubtitle ->
                            Text(
                                modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                                text = nonNullSubtitle,
                                style = subtitleStyle(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    configItemCard.infoCount?.let { infoCount ->
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1.7f).padding(end = 5.dp)
                        ) {
                            // The style depends on how many characters the count has
                            val countStyle = when {
                                // For example, "12" gets the short style, "150" or "1500" the
                                // medium one, "12000" the long one, and "120000" falls to
                                // compactTitleStyle, while the same six-character count makes
                                // resolveTextStyle use the 18 sp title.
                                infoCount.length <= 2 -> shortCountStyle()
                                infoCount.length in 3..4 -> mediumCountStyle()
                                infoCount.length == 5 -> longCountStyle()
                                else -> compactTitleStyle()
                            }
                            Text(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                text = infoCount,
                                style = countStyle
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 21.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A null action renders as an empty Text, so SpaceBetween still keeps the
                    // percentage at the row's end.
                    Text(
                        text = configItemCard.infoAction.orEmpty(),
                        style = actionStyle(),
                        color = color,
                    )

                    Text(
                        text = configItemCard.infoPercentage.orEmpty(),
                        style = percentStyle(),
                    )
                }
                // The bar is drawn only when enabled; percent is passed through unchanged as the
                // indicator progress.
                if (configItemCard.isEnablePercentage) {
                    // LinearProgressIndicator reads progress as a fraction from 0 to 1, so a
                    // percent of 0.45 fills 45 percent of the width and the gray background shows
                    // through for the rest.
                    LinearProgressIndicator(
                        progress = configItemCard.percent,
                        modifier = Modifier.fillMaxWidth()
                            .background(colorResource(R.color.gray))
                            .height(4.dp),
                        color = color
                    )
                }
            }
        }
    }
}

/**
 * The checks run in order: the count cases come first, then a subtitle keeps the full title, and
 * only a card with neither gets the compact style. Example: count "12" with no subtitle falls
 * through to compactTitleStyle, while the same count with a subtitle gets titleStyle.
 */
@Composable
fun resolveTextStyle(configItemCard: ConfigItemCard, text: String?): TextStyle {
    // The count argument decides the title style: a 4–5 character count keeps the normal title, a
    // 6 character count shrinks it to 18sp, so the title leaves room for a wider count.
    return if (configItemCard.infoCount != null &&
        !text.isNullOrEmpty() && text.length in 4..5) {
        titleStyle()
    } else if (configItemCard.infoCount != null &&
        !text.isNullOrEmpty() && text.length == 6) {
        // copy keeps every other attribute of titleStyle and replaces only the font size.
        titleStyle().copy(
            fontSize = 18.sp,
        )
    } else if (configItemCard.subtitle != null) {
        titleStyle()
    } else {
        compactTitleStyle()
    }
}
