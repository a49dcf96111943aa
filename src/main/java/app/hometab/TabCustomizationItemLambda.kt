/*
 * Renders the home tab header as a lazy-list item through HeaderAssistantContent. The QR and
 * settings flags set the icons, and every click is routed to onAction.
 */
package app.hometab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.proyecto.sportclub.custom.R
import app.navigation.NavAction
import app.ui.HeaderAssistantConfig
import ui.loadmore.HeaderAssistantContent

class TabCustomizationItemLambda(
  val showQrCode: Boolean,
  val showSettings: Boolean,
  val onAction: (NavAction) -> Unit,
) : @Composable
LazyItemScope.() -> Unit {
  // The left QR icon is null when showQrCode is false. Close uses OpenSettingsActionLambda and
  // home uses OpenCenterWebActionLambda. Each handler is remembered per onAction, so recomposition
  // keeps the same instance.
  @Composable
  override fun invoke(item: LazyItemScope) = HeaderAssistantContent(config =
      HeaderAssistantConfig(iconLeft = if (showQrCode) R.drawable.ic_qr else null,
  iconRight = R.drawable.ic_configuration, showSettings = showSettings, onClickLeftIcon
      = remember(onAction) { OpenQrActionLambda(onAction) },
  onClickClose = remember(onAction) { OpenSettingsActionLambda(onAction) },
  onClickHome = remember(onAction) { OpenCenterWebActionLambda(onAction) }))
}
