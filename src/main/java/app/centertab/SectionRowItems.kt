/*
 * Lays out one row of section cards, picked by list index. The first section always gets a card. A
 * second card appears only when the row holds exactly two sections; otherwise a spacer takes the
 * right half. Cards and spacer have equal weight, so the two halves share the width evenly. Click
 * handlers choose their section by position within the row.
 */
package app.centertab

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

class SectionRowItems(
    private val sections: ArrayList<List<CenterTabSection>>,
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val showNotifications: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each row must hold at least one section, or reading sectionRow[0] throws.
        val sectionRow = sections[index]
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            ContactCard(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = 4.dp),
                url = sectionRow[0].imageSecundary?.url ?: sectionRow[0].image?.url
                    ?: "https://images.example/tasks/no-photo.jpg",
                title = sectionRow[0].cardTitle.orEmpty(),
                showNotifications = (sectionRow[0].sectionType == CenterTabCustomizationType.NOTIFICATIONS) && showNotifications,
                painterResource = painterResource(id = sectionRow[0].sectionType.resourceIcon),
                onItemClicked = FirstSectionClickAction(sectionRow, onSectionClick),
            )
            // Any row size other than two, including one, takes the spacer branch, and only
            // indices 0 and 1 are ever read.
            if (sectionRow.size == 2) {
                ContactCard(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(horizontal = 4.dp),
                    url = sectionRow[1].imageSecundary?.url ?: sectionRow[1].image?.url
                        ?: "https://images.example/tasks/no-photo.jpg",
                    title = sectionRow[1].cardTitle.orEmpty(),
                    showNotifications = (sectionRow[1].sectionType == CenterTabCustomizationType.NOTIFICATIONS) && showNotifications,
                    painterResource = painterResource(id = sectionRow[1].sectionType.resourceIcon),
                    onItemClicked = SecondSectionClickAction(sectionRow, onSectionClick),
                )
            } else {
                // The spacer has the same weight and padding as a card, so a lone card keeps half
                // the width instead of stretching across the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(horizontal = 4.dp),
                )
            }
        }
    }
}
