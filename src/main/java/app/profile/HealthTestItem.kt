/*
 * Wraps HealthTestScreen as a lazy-list item, passing the submit, toggle and dismiss callbacks
 * given at construction straight through each time invoke is composed.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments

class HealthTestItem(
    private val onSubmit: (HealthTestArguments) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HealthTestScreen(
            onSubmit = onSubmit,
            onToggle = onToggle,
            onDismiss = onDismiss,
        )
    }
}
