/*
 * Composable content that draws text as a SectionTitle, passing updateFlags with its lowest bit
 * set and ignoring the changed value it receives.
 */
package app.workout.ui3

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TextContentLambda(
    @JvmField val text: String,
    @JvmField val updateFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        SectionTitle(this.updateFlags or 1, composer, this.text)
    }
}
