/*
 * Supplies two spacer slots for a lazy list: headerSection adds 16dp of height and listSection
 * adds 120dp. WeightProScreen places the first below its header and the second at the very end.
 */
package app.weight2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WeightHealthComposables {
    val headerSection: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val listSection: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(120.dp))
    }
}
