/*
 * Renders one exercise card: the exercise name, clipped to two lines, above a right-aligned switch
 * that shows the favorite flag. The switch's position comes only from the caller's isFavorite.
 * Toggling it just passes the new value to onSelectExercise, so the caller must update its state
 * before the switch visibly moves.
 */
package app.galvetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.itemTextStyle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

  /**
   * isSelected defaults to true, so callers that omit it get a switch that accepts taps.
   */
  @Composable
    fun ExerciseItem(
      nameExercise: String,
      isFavorite: Boolean,
      isSelected: Boolean = true,
      color: Color,
      onSelectExercise: ((Boolean) -> Unit),
        ) {
        Column(
          modifier = Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.SpaceBetween,
        ) {
          Text(
            text = nameExercise,
            modifier = Modifier.padding(16.dp, 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = itemTextStyle(),
          )
          Box(
            modifier = Modifier.fillMaxWidth()
          ) {
            // When isSelected is false the switch is disabled and ignores taps. The color argument
            // tints only its checked thumb and track.
            Switch(
              checked = isFavorite,
              onCheckedChange = onSelectExercise,
              modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp, bottom = 8.dp),
              enabled = isSelected,
              colors = SwitchDefaults.colors(checkedThumbColor = color, checkedTrackColor = color),
            )
          }
        }
    }
