/*
 * Renders one section, picked by list index, as a full-width card with an image, a title, the
 * section type's icon and a notification badge flag.
 */
package app.centertab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

class SectionItems(
    private val sections: List<CenterTabSection>,
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val showNotifications: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val section = sections[index]
        ContactCard(
            modifier = Modifier
                .padding(vertical = 16.dp),
            url = section.image?.url ?: section.imageSecundary?.url
                ?: "https://images.example/tasks/no-photo.jpg",
            title = section.cardTitle.orEmpty(),
            painterResource = painterResource(id = section.sectionType.resourceIcon),
            showNotifications = section.sectionType == CenterTabCustomizationType.NOTIFICATIONS && showNotifications,
            onItemClicked = SectionClickAction(onSectionClick, section),
        )
    }
}
