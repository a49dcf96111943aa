package chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.videocall.ProfessionalCard
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import app.chat.navigation.ChatAction

/**
 * Item that renders one professional category as a [ProfessionalCard].
 *
 * Tapping the card fires [onCategoryClick] with
 * [ChatAction.ProfessionalAction] wrapping the [ProfessionalCategory].
 *
 * @param tintColor ARGB colour passed to the card.
 * @param categories list of [ProfessionalCategory] objects.
 * @param onCategoryClick callback receiving a [ChatAction.ProfessionalAction].
 */
class CategoryListItem(
    private val tintColor: Int,
    private val categories: List<ProfessionalCategory>,
    private val onCategoryClick: (ChatAction) -> Unit,
) {
    /**
     * Adds the card for the category at [index] to the enclosing [LazyItemScope].
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // index must be below categories.size; the caller sizes items by that list, and an
            // index past it throws.
            val item = categories[index]
            ProfessionalCard(
                Modifier.padding(16.dp),
                item.urlImage,
                item.name,
                Color(tintColor),
                { onCategoryClick(ChatAction.ProfessionalAction(item)) },
            )
        }
    }
}
