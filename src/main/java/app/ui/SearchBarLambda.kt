/*
 * Exposes a composable search icon button as an invokable object; its click handler is
 * EmptyLambda, so pressing it runs nothing.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

object SearchBarLambda {

    @Composable
    operator fun invoke() {
        IconButton(onClick = EmptyLambda) {
            Icon(Icons.Filled.Search, contentDescription = "")
        }
    }
}
