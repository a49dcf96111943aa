/*
 * Plays the long or the short beep through the view model's sound manager.
 */
package workout.viewmodels

import com.proyecto.sportclub.custom.R

fun TimeControlViewModel.playSound(isLong: Boolean) {
    soundManager.play(if (isLong) R.raw.beep_long else R.raw.beep_short)
}
