package app.navigation4

import android.app.Activity
import androidx.compose.runtime.Composable

/**
 * Stands in for ProfileNavHost of src/main/java/app/navigation4/ProfileNavHost.kt while the
 * profile tab is out of the build (README); this file goes when ProfileNavHost.kt comes in.
 */
@Composable
fun ProfileNavHost(activity: Activity) {
}
