package app.evlerix

import androidx.compose.ui.graphics.ImageBitmap

/**
 * timeLeft is 0 when no code has been loaded.
 */
data class QrWithTimeOfLifeUiState(
    val qr: ImageBitmap? = null,
    val loading: Boolean = false,
    val showError: Boolean = false,
    val timeLeft: Long = 0L,
)
