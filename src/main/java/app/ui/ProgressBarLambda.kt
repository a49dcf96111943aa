package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments of a ColoredBox call so its scope can run it again on recomposition.
 */
class ProgressBarLambda(val modifier: Modifier,
    val color: Long,
    val width: Float,
    val changed: Int,
    val defaults: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, flags: Int) {
    // re-runs ColoredBox with the captured arguments when its scope recomposes
    ColoredBox(width, changed or 1, defaults, color, composer, modifier)
  }
}
