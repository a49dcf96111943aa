/*
 * Builds the header row of contact actions for a lazy list item. The QR icon goes on the left and
 * the change-center icon on the right, each only when its flag is set, and the wallet control
 * comes alongside them.
 */
package app.centertab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.HeaderAssistantConfig
import app.ui.HeaderAssistantContent
import com.proyecto.sportclub.custom.R

class ContactButtonsItem(
    private val hasQrCode: Boolean,
    private val hasChangeCenter: Boolean,
    private val walletActive: Boolean,
    private val onQrClick: () -> Unit,
    private val onChangeCenterClick: () -> Unit,
    private val onWalletClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HeaderAssistantContent(
            headerAssistantConfig = HeaderAssistantConfig(
                iconLeft = if (hasQrCode) R.drawable.ic_qr else null,
                iconRight = if (hasChangeCenter) R.drawable.ic_change_center else null,
                walletActive = walletActive,
                onClickLeftIcon = onQrClick,
                onClickRightIcon = onChangeCenterClick,
                onClickWallet = onWalletClick,
            ),
        )
    }
}
