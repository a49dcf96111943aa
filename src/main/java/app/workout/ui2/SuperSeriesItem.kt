/*
 * Renders one exercise row inside a super-series: a title with a state icon, a laps subtitle, a
 * divider and caller-supplied content, with a narrow coloured band down the left edge. A
 * ConstraintLayout stacks three layers in the same space: the content column, the band stretched
 * to the column's height, and one of two full-size overlays chosen by isLeading and isTrailing.
 * When only isLeading holds, a grey badge covers the row; when both hold, a clipped clickable box
 * covers it and sends taps to onBandClick. With isLeading false, no overlay is drawn and the row's
 * own content stays reachable.
 */
package app.workout.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.proyecto.sportclub.custom.R

@Composable
fun SuperSeriesItem(
    modifier             : Modifier = Modifier,
    isLeading            : Boolean,
    isTrailing           : Boolean,
    cornerRadius         : Float,
    onBandClick          : () -> Unit,
    extraContent         : @Composable () -> Unit,
    label                : String,
    isLoading            : Boolean,
    loadingTint          : Color,
    isHighlighted        : Boolean,
    isActive             : Boolean,
    onLongClick          : () -> Unit,
    showLaps             : Boolean,
    lapCount             : Int,
    lapDuration          : Int
) {
    ConstraintLayout(modifier = modifier) {
      // The badge and the click box share overlayRef; at most one is ever emitted, because the
      // badge needs isTrailing false and the box needs it true.
      val (contentRef, bandRef, overlayRef) = createRefs()

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 24.dp, end = 16.dp)
          .constrainAs(contentRef) {
            top.linkTo(parent.top)
            // The column is anchored only at top and start, so unless the caller's modifier fixes
            // the size, its measured height sets the layout's height, which the band and overlays
            // then fill.
            start.linkTo(parent.start)
          }
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text(
            text    = label,
            modifier = Modifier
              .weight(1f)
              .padding(top = 13.dp, end = 16.dp),
            style   = titleTextStyle()
          )
          Box(
            modifier = Modifier
              .padding(top = 13.dp)
              .size(20.dp)
              .clip(CircleShape)
          ) {
            // Icon priority: loading wins over every other state, then the check pair when both
            // flags are set, otherwise the edit icon.
            if (isLoading) {
              Icon(
                imageVector        = ExerciseBinding.loadingIcon(),
                contentDescription = null,
                tint               = loadingTint
              )
            } else if (isLeading && isTrailing) {
              // In the pickable state, isHighlighted shows a tinted check on a white disc;
              // otherwise a grey unchecked icon is shown.
              if (isHighlighted) {
                Image(
                  imageVector        = checkedIcon(),
                  contentDescription = null,
                  modifier           = Modifier
                    .alpha(1f)
                    .align(Alignment.CenterEnd)
                    .background(colorResource(R.color.white), CircleShape),
                  colorFilter        = ColorFilter.tint(loadingTint)
                )
              } else {
                Image(
                  imageVector        = uncheckedIcon(),
                  contentDescription = null,
                  modifier           = Modifier.align(Alignment.CenterEnd),
                  colorFilter        = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                )
              }
            } else {
              // Clicks are taken only when isActive is true and isLeading is false, and a plain
              // tap calls onLongClick; the icon is grey while inactive and uses loadingTint
              // otherwise.
              Icon(
                imageVector        = editIcon(),
                contentDescription = null,
                modifier           = Modifier
                  .clickable(enabled = isActive && !isLeading, onClick = { onLongClick() }),
                tint               = if (!isActive) colorResource(R.color.gray_edit_parameters_active) else loadingTint
              )
            }
          }
        }
        Row(modifier = Modifier.padding(top = 4.dp, end = 16.dp, bottom = 4.dp)) {
          Text(
            text = if (showLaps) {
              // Joins the laps head string, filled with lapCount as text, and the duration from
              // DateUtils.formatDuration around " | ".
              String.format(
                String.format(
                  "%s | %s",
                  stringResource(R.string.txt_laps_super_series_head, lapCount.toString()),
                  DateUtils.formatDuration(lapDuration)
                )
              )
            } else {
              ""
            },
            style = subtitleTextStyle()
          )
        }
        ItemWorkoutBinding.Divider(modifier = Modifier.padding(top = 8.dp))
        extraContent()
      }

      Box(
        modifier = Modifier
          .width(6.dp)
          .background(colorResource(R.color.superserie_band))
          .constrainAs(bandRef) {
            start.linkTo(parent.start)
            top.linkTo(contentRef.top)
            bottom.linkTo(contentRef.bottom)
            // Stretching between the column's top and bottom keeps the 6dp band exactly as tall as
            // the column, however much extraContent adds.
            height = Dimension.fillToConstraints
          }
      )

      // Greys out the item while it cannot be picked
      SeriesBadge.drawBadge(
        modifier = Modifier.constrainAs(overlayRef) {
          // Linked to all four parent edges with fillToConstraints, so the badge covers the whole
          // item, band included.
          linkTo(parent.start, parent.top, parent.end, parent.bottom)
          width = Dimension.fillToConstraints
          height = Dimension.fillToConstraints
        },
        show     = isLeading && !isTrailing
      )

      // Catches clicks on the whole item while it can be picked
      if (isLeading && isTrailing) Box(
        modifier = Modifier
          .constrainAs(overlayRef) {
            // Same full-size constraints as the badge; the clip uses cornerRadius as a pixel size,
            // so the click ripple follows the item's rounded corners.
            linkTo(parent.start, parent.top, parent.end, parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
          }
          .clip(RoundedCornerShape(cornerRadius))
          .clickable { onBandClick() }
      )
    }
}
