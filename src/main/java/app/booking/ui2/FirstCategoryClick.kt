/*
 * Reports the first category's id and name to onCategorySelected; the list must be non-empty.
 */
package app.booking.ui2

import com.zalnerix.common.entities.api.services.CategoryServiceDto

private fun FirstCategoryClick(
    onCategorySelected: (String, String) -> Unit,
    categories: List<CategoryServiceDto>
) {
    onCategorySelected(categories[0].id, categories[0].name)
}
