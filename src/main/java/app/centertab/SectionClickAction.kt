package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

/**
 * Binds one section to the click callback, giving a card a no-argument handler.
 */
class SectionClickAction(
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val section: CenterTabSection,
) : () -> Unit {
    override fun invoke() {
        onSectionClick(section)
    }
}
