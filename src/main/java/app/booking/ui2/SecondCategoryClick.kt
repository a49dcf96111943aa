/*
 * Reports the second category's id and name; categories needs at least two entries.
 */
package app.booking.ui2

import com.zalnerix.common.entities.api.services.CategoryServiceDto

private fun SecondCategoryClick(
    onCategorySelected: (String, String) -> Unit,
    categories: List<CategoryServiceDto>
) {
    onCategorySelected(categories[1].id, categories[1].name)
}
