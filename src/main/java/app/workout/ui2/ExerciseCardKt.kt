/*
 * Draws one exercise row in a workout list. On the left is a 40 dp photo thumbnail, which gets a
 * status badge when the exercise is completed or canceled. In the middle is the name, with an
 * optional specifications line. On the right is a 20 dp trailing slot. The flags disabled,
 * isLocked, hasAction, isActionActive and isMenuHidden decide which single trailing icon shows.
 * Tap and long press are handled on the whole card, and the menu icon also opens the menu actions
 * on its own.
 */
package app.workout.ui2

import activeicons.activeActionIcon
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import inactiveicons.inactiveActionIcon
import menuicons.menuIcon
import statusicons.disabledIcon
import styles.nameTextStyle
import styles.specificationsTextStyle

/**
 * The caller supplies both callbacks. The trailing slot checks its flags in a fixed order:
 * disabled first, then locked-with-action, then the menu. badgePainter, when given, is stacked
 * under whichever trailing icon is shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExerciseCard(
    modifier: Modifier = Modifier,
    color: Color,
    photo: Any,
    name: String,
    specifications: String,
    disabled: Boolean = false,
    isMenuHidden: Boolean = false,
    isLocked: Boolean,
    hasAction: Boolean,
    isActionActive: Boolean,
    state: StateExercise,
    showSpecifications: Boolean = true,
    badgePainter: Painter? = null,
    onClick: (() -> Unit)? = null,
    onClickMenuActions: () -> Unit
) {
    // Card gestures work only when a tap handler exists and the card is not disabled. With onClick
    // null, the long press to the menu is switched off too.
    val enable = onClick != null && !disabled

    // This column builds its chain from a fresh Modifier, so the height cap and gestures always
    // apply here whatever the caller passes. The long press stays enabled for locked cards but
    // invokes nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = dimensionResource(R.dimen.workout_base_exercise_height))
            .combinedClickable(
                enabled = enable,
                // Long press opens the menu actions unless the exercise is locked
                onLongClick = {
                    if (!isLocked) onClickMenuActions.invoke()
                },
                onClick = {
                    onClick?.invoke()
                }
            )
    ) {
        // The caller's modifier is applied to this inner row, not to the clickable outer column.
        // Padding or size passed in therefore lands inside the gesture area.
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The gray tint background shows through while the image loads or if the photo
                // leaves the clipped 5 dp rounded square uncovered.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(colorResource(R.color.gray_tint_icon))
                ) {
                    // photo is typed Any and goes straight to Coil's request data, so anything
                    // Coil can load may be passed. Crop scaling fills the square without
                    // distortion.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(photo)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // Only these two states get the overlay. Any other StateExercise leaves the
                    // bare photo.
                    if (state == StateExercise.COMPLETED || state == StateExercise.CANCELED) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.white))
                                .align(Alignment.Center)
                        ) {
                            // Each of the two states carries its own icon resource. The code
                            // asserts it is non-null for both, and the icon sits centered on a 20
                            // dp white circle over the photo.
                            val iconResource = state.iconResource
                            Image(
                                painter = painterResource(id = iconResource!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center)
                            )
                        }
                    }
                }
            }
            // weight(1f) lets the text take all width between the thumbnail and the 20 dp trailing
            // slot, so long names ellipsize instead of pushing the icon off.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 15.dp)
            ) {
                // Without the specifications line, the name may use two lines. For example,
                // showSpecifications = false gives maxLines 2, and true gives 1.
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (showSpecifications) 1 else 2,
                    style = nameTextStyle()
                )
                if (showSpecifications) {
                    Text(
                        text = specifications,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = specificationsTextStyle()
                    )
                }
            }
            // The slot has a fixed 20 dp width, so every trailing variant keeps the text column at
            // the same width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(20.dp)
                    .clip(CircleShape)
            ) {
                // disabled wins over every other flag. A disabled card that is also locked with an
                // active action still shows only the disabled icon.
                if (disabled) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = disabledIcon(),
                            contentDescription = null,
                            tint = color
                        )
                        // In this branch the badge sits directly under the icon, with no spacer.
                        if (badgePainter != null) {
                            Image(
                                painter = badgePainter,
                                contentDescription = null
                            )
                        }
                    }
                } else if (isLocked && hasAction) {
                    // Reached only when the card is not disabled, isLocked is true and hasAction
                    // is true. isActionActive then chooses the filled variant: a white circular
                    // background tinted with the card color.
                    if (isActionActive) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                imageVector = activeActionIcon(),
                                contentDescription = null,
                                modifier = Modifier
                                    .aspectRatio(1f)
                                    .background(
                                        color = colorResource(R.color.white),
                                        shape = CircleShape
                                    ),
                                colorFilter = ColorFilter.tint(color)
                            )
                            // This 4 dp gap is added even when no badge follows, unlike the menu
                            // branch.
                            Spacer(modifier = Modifier.height(4.dp))
                            if (badgePainter != null) {
                                Image(
                                    painter = badgePainter,
                                    contentDescription = null
                                )
                            }
                        }
                    } else {
                        // The inactive action icon always uses the gray tint and ignores the card
                        // color.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                imageVector = inactiveActionIcon(),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            if (badgePainter != null) {
                                Image(
                                    painter = badgePainter,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                } else {
                    // This covers unlocked cards and locked cards without an action. A locked card
                    // without an action therefore still shows a tappable menu icon, even though
                    // its long press does nothing. isMenuHidden leaves the slot empty.
                    if (!isMenuHidden) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                imageVector = menuIcon(),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // This clickable is separate from the card's enable flag, so
                                    // the menu opens from the icon even when onClick is null.
                                    onClickMenuActions.invoke()
                                },
                                tint = color
                            )
                            // Here the spacer appears only together with the badge, so a lone menu
                            // icon stays centered vertically.
                            if (badgePainter != null) {
                                Spacer(modifier = Modifier.height(4.dp))
                                Image(
                                    painter = badgePainter,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
