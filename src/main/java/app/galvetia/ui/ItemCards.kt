/*
 * Renders expandable item cards in Compose. drawExpandableCard lays out a column with a header row
 * from drawCardHeader and an optional subtitle. When a non-blank description exists, it adds a
 * tappable label row whose arrow rotates while the text animates in and out. Favourite state comes
 * in from the caller as userFavorite and goes back out through onCheckedChange, and the header
 * keeps only a local copy keyed on that value. Expansion state is local to each card and is never
 * reported to the caller.
 */
package app.galvetia.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.Divider
import theme.bodyTextStyle
import theme.labelTextStyle
import theme.subtitleTextStyle
import theme.titleTextStyle

/**
 * Fila con el título y, opcionalmente, el corazón de favorito.
 **/
@Composable
fun drawCardHeader(
    config: TitleSubtitleAndDescriptionConfig,
    showFavoriteHeart: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    userFavorite: Boolean,
    favoriteHeartTint: Color,
) {
    // remember is keyed on userFavorite, so a new value from the caller resets the local state
    // and the value sent by a tap follows the one the caller holds.
    val userIsFavorite = remember(userFavorite) { mutableStateOf(userFavorite) }
    // Title and heart share one row. When a title is present it takes all spare width through
    // weight 1, so the heart sits at the row's end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title leaves no text, and the heart, if shown, is pushed to the end by
        // SpaceBetween.
        if (config.title != null) {
            // The title has no maxLines, so a long title wraps and makes the row taller, and the
            // heart stays vertically centred against it.
            Text(
                text = config.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                style = titleTextStyle(),
            )
        }
        // When showFavoriteHeart is false no icon is drawn, so onCheckedChange can never fire from
        // this header.
        if (showFavoriteHeart) {
            // The icon is picked from the userFavorite parameter, not from userIsFavorite, so a
            // tap changes the heart only once the caller passes a new userFavorite.
            Icon(
                painter = if (!userFavorite) painterResource(R.drawable.ic_outlined_heart) else painterResource(R.drawable.ic_filled_heart),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 6.dp, end = 24.dp)
                    .size(24.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .clickable {
                        // Flip the local state first so the callback gets the new value; with no
                        // callback, only the local state changes.
                        userIsFavorite.value = !userIsFavorite.value
                        // Example: with userFavorite false, a tap sets the local copy to true and
                        // calls onCheckedChange(true). A second tap before the caller updates
                        // sends false. If the caller had already passed true, remember resets the
                        // copy to true first, so that tap also sends false.
                        onCheckedChange?.invoke(userIsFavorite.value)
                    },
                tint = favoriteHeartTint,
            )
        }
    }
}

/**
 * Card con título, descripción y cuadro en expansión.
 **/
@Composable
fun drawExpandableCard(
    modifier: Modifier = Modifier,
    config: TitleSubtitleAndDescriptionConfig,
    showFavoriteHeart: Boolean,
    userFavorite: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    favoriteHeartTint: Color,
) {
    // Every card starts collapsed, and the state lives only as long as this card stays in
    // composition.
    val isExpanded = remember { mutableStateOf(false) }
    // The arrow sits at 0° when collapsed and turns 180° when expanded, over 400 ms.
    val isNotExpaded = !isExpanded.value
    // rotationState animates toward the new target whenever isExpanded changes, so a tap in
    // mid-animation reverses from the current angle instead of jumping.
    val rotationState by animateFloatAsState(
        targetValue = if (isNotExpaded) 0f else 180f,
        animationSpec = tween(
            durationMillis = 400,
            easing = LinearOutSlowInEasing
        )
    )
    // A blank description counts as missing, so an empty or whitespace-only text never shows the
    // expand row.
    val desc = if (config.descripton.isNullOrBlank()) null else config.descripton
    // The caller's modifier comes first, and full width plus 16 dp vertical padding are added on
    // top of whatever it already sets.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
    ) {
        // Arguments are reordered here because drawCardHeader takes onCheckedChange before
        // userFavorite, while this function takes them the other way round.
        drawCardHeader(config, showFavoriteHeart, onCheckedChange, userFavorite, favoriteHeartTint)
        // A null subtitle is skipped entirely, but an empty string still draws a padded blank
        // Text. The description, by contrast, is checked with isNullOrBlank.
        if (config.subtitle != null) {
            // Alpha 0.8 dims the subtitle relative to the title.
            Text(
                text = config.subtitle,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .alpha(0.8f),
                style = subtitleTextStyle(),
            )
        }
        // desc is a local val, so inside this branch it is smart-cast to non-null and can be
        // passed straight to Text.
        if (desc != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            ) {
                // The row is clipped to 5 dp rounded corners before clickable, so the touch ripple
                // follows the rounded shape.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .clickable {
                            // Tapping anywhere in the row toggles it, not only the arrow.
                            isExpanded.value = !isExpanded.value
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is a fixed string resource; the description text itself appears
                    // only in the animated block below.
                    Text(
                        text = stringResource(R.string.txt_description),
                        modifier = Modifier.padding(start = 4.dp),
                        style = labelTextStyle()
                    )
                    // contentDescription is null, so accessibility services skip the arrow, and
                    // the whole row carries the click.
                    Icon(
                        painter = painterResource(R.drawable.ic_drop_down_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotationState)
                            .padding(end = 4.dp),
                    )
                }
                // AnimatedVisibility uses its default enter and exit transitions, so the text
                // expands and fades in when isExpanded turns true and collapses when it turns
                // false.
                AnimatedVisibility(isExpanded.value) {
                    // Full width with 16 dp side padding matches the subtitle's inset, so the
                    // expanded text lines up under it.
                    Text(
                        text = desc,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        style = bodyTextStyle()
                    )
                }
                // The divider is drawn only when there is a description, below the expandable
                // text.
                Divider(
                    Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }
        }
    }
}
