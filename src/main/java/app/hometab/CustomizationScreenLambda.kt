/*
 * Packs the home tab's display flags, column count, time range, callbacks and customization into a
 * composable function object whose invoke renders HomeTabLayout with exactly these values.
 */
package app.hometab

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import app.navigation.NavAction

class CustomizationScreenLambda(
  val showQrCode: Boolean,
  val showSettings: Boolean,
  val showSections: Boolean,
  val columns: Int,
  val startTimeMillis: Long,
  val endTimeMillis: Long,
  val onDismiss: () -> Unit,
  val onAction: (NavAction) -> Unit,
  val customization: HomeTabCustomization,
) : @Composable
() -> Unit {
  // The fields are passed by position, so their order must match HomeTabLayout's parameters.
  @Composable
  override fun invoke(): Unit = HomeTabLayout(showQrCode, showSettings, showSections,
      columns, startTimeMillis, endTimeMillis, onDismiss, onAction, customization)
}
