/*
 * Shows the assistant header with a QR icon only when showQr is true. Otherwise the icon is null,
 * but onClick is still passed on.
 */
package app.centers

import androidx.compose.runtime.Composable
import com.proyecto.sportclub.custom.R
import components.HeaderAssistantContent
import components.HeaderAssistantState

@Composable
fun QrIconContent(
    showQr: Boolean,
    onClick: () -> Unit
) {
    HeaderAssistantContent(
        HeaderAssistantState(
            icon = if (showQr) R.drawable.ic_qr else null,
            onIconClick = onClick
        )
    )
}
