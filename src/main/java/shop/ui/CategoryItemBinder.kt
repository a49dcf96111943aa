/*
 * Fills one category row binding from a ShopCategoryItemDto by choosing a drawable by id, setting
 * the title and a fixed label, and installing a click listener that carries the callback and the
 * full category list.
 */
package shop.ui

import app.dialogs.ShopCategoryClickListener
import app.shop.ShopAction
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.databinding.ItemCategoryBinding

class CategoryItemBinder(
    val item: ShopCategoryItemDto,
    val onClick: (ShopAction) -> Unit,
    val categories: List<ShopCategoryItemDto>
) : (ItemCategoryBinding) -> Unit {
    override fun invoke(binding: ItemCategoryBinding) {
        with(binding) {
            /* Different images for every category */
            when (item.id) {
                // Only these five ids have their own drawable; for example, id 8 gets nutricion
                // while id 9 falls through to nofoto.
                3 -> ivShopImageCategory.setImageResource(R.drawable.fitness)
                8 -> ivShopImageCategory.setImageResource(R.drawable.nutricion)
                48 -> ivShopImageCategory.setImageResource(R.drawable.belleza)
                131 -> ivShopImageCategory.setImageResource(R.drawable.salud)
                132 -> ivShopImageCategory.setImageResource(R.drawable.formacion)
                else -> ivShopImageCategory.setImageResource(R.drawable.nofoto)
            }
            tvShopCategoryTitleLabel.text = item.name
            tvShopSelectsProductsLabel.text = root.context.getString(R.string.txt_products_selection)
            // ShopCategoryClickListener receives the constant 1, the callback, this item and the
            // whole list; rebinding the row replaces any earlier listener on root.
            root.setOnClickListener(ShopCategoryClickListener(1, onClick, item, categories))
        }
    }

}
