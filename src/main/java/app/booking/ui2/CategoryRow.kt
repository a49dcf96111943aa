/*
 * Draws one row of a category grid: it picks the row at index from the list of rows and shows up
 * to two category image cards side by side, each reporting its taps to onCategoryClick.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.booking.ui.ImageCard
import app.util.colorFromHex
import com.zalnerix.common.entities.api.services.CategoryServiceDto

@Composable
fun CategoryRow(
    categories: ArrayList<List<CategoryServiceDto>>,
    onCategoryClick: (index: Int, categoryDto: CategoryServiceDto) -> Unit,
    index: Int
) {
    // The row must hold at least one category, because the first element is read without a check;
    // index must point at an existing row.
    val currentCategories = categories[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The click reports the column position (0 or 1) within this row, not the row index; a
        // null image URL falls back to a placeholder image.
        ImageCard(
            title = currentCategories[0].name,
            image = currentCategories[0].urlImage ?: "https://images.example/tasks/no-photo.jpg",
            color = Color(colorFromHex(currentCategories[0].color)),
            onClick = { onCategoryClick(0, currentCategories[0]) }
        )
        // Only a row of exactly two categories shows a second card; any other size gets a
        // fixed-size spacer in that slot.
        if (currentCategories.size == 2) {
            ImageCard(
                title = currentCategories[1].name,
                image = currentCategories[1].urlImage ?: "https://images.example/tasks/no-photo.jpg",
                color = Color(colorFromHex(currentCategories[1].color)),
                onClick = { onCategoryClick(1, currentCategories[1]) }
            )
        } else {
            // Hueco del tamaño de una tarjeta cuando la fila solo tiene una categoría
            Spacer(modifier = Modifier.width(164.dp).height(192.dp))
        }
    }
}
