package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

/**
 * Forwards the second section of a row to the click callback; the list needs at least two sections
 * or it throws.
 */
class SecondSectionClickAction(
    private val sections: List<CenterTabSection>,
    private val onSectionClick: (CenterTabSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSectionClick(sections[1])
    }
}
