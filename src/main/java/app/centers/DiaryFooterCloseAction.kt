/*
 * Holds every argument of a LoginRepository.Content call. When invoked with a composer, it makes
 * that call again with the same values, so the content can be composed again later.
 */
package app.centers

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class DiaryFooterCloseAction(
    private val changed: Int,
    private val changed1: Int,
    private val textColor: Long,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val buttonText: String,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val enabled: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is ORed into the first flag word, and p2 is not used.
        LoginRepository.Content(
            changed or 1,
            changed1,
            textColor,
            p1,
            title,
            subtitle,
            label,
            buttonText,
            onClick,
            onSecondaryClick,
            enabled
        )
    }
}
