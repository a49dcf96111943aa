/*
 * Fetches a timed QR code on IO, stores it and refreshes the UI, then starts its countdown. A
 * failed fetch flags an error instead.
 */
package app.evlerix

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EvleRixViewModel.updateQr() {
    val result = withContext(Dispatchers.IO) {
        qrRepository.getQrWithTimeOfLife()
    }

    if (result is Result.Success) {
        qrCode = result.data
        updateUiState()
        // timeToLive counts seconds: 30 gives 30_000 ms, which the timer ticks down once per
        // second.
        val millis = 1_000 * result.data.timeToLive
        timer = QrExpiryTimer(millis, owner = this).apply { start() }
    } else {
        updateUiState(hasError = true)
    }
}
