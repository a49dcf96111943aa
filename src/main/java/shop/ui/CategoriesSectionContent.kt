/*
 * Holds a category list and click callback so CategoriesSection can be rendered later as a
 * two-argument function.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import l0.g_2

class CategoriesSectionContent(
    val changed: Int,
    val items: List<ShopCategoryItemDto>,
    val onItemClick: (ShopAction) -> Unit,
) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        // The p2 argument is ignored; changed reaches CategoriesSection with its lowest bit set.
        CategoriesSection(
            items,
            onItemClick,
            p1,
            changed or 0b1
        )
    }

}
