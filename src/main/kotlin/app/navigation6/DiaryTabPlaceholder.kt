package app.navigation6

import androidx.compose.runtime.Composable

/**
 * Stands in for composeNavHost of src/main/java/app/navigation6/AppNavigation.kt while the diary
 * tab is out of the build (README); this file goes when AppNavigation.kt comes in.
 */
@Composable
fun composeNavHost() {
}
