/*
 * Forwards the first section of a row to the click callback; an empty list throws.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

class FirstSectionClickAction(
    private val sections: List<CenterTabSection>,
    private val onSectionClick: (CenterTabSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSectionClick(sections[0])
    }
}
