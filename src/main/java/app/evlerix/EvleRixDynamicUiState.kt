/*
 * Holds an optional QR image plus loading and error flags, all off by default.
 */
package app.evlerix

import androidx.compose.ui.graphics.ImageBitmap

data class EvleRixDynamicUiState(
    val qr: ImageBitmap? = null,
    val loading: Boolean = false,
    val showError: Boolean = false
)
