/*
 * Draws one health status row for a lazy list. healthStatuses[index] goes into a HealthProUiItem
 * with each field copied by name, inside a full-width Row padded 16dp at the sides and 8dp above
 * and below.
 */
package app.weight2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.healthstatus.HealthStatus
import app.healthpro.HealthProUiItem

class WeightProHealthItemsRenderer(
    private val healthStatuses: List<HealthStatus>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below healthStatuses.size; WeightProScreen keeps it there by calling this
        // from items(healthStatus.size).
        val healthStatus = healthStatuses[index]
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            HealthProUiItem(
                value = healthStatus.value,
                labelValue = healthStatus.labelValue,
                symbol = healthStatus.symbol,
                totalRange = healthStatus.totalRange,
                ranges = healthStatus.ranges,
                type = healthStatus.type
            )
        }
    }
}
