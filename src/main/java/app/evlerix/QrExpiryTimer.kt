package app.evlerix

import android.os.CountDownTimer

/**
 * Ticks every 1000 ms; each tick subtracts one from the QR time to live.
 */
class QrExpiryTimer(
    millisInFuture: Long,
    private val owner: EvleRixViewModel,
) : CountDownTimer(millisInFuture, 1_000) {
    // Counts the remaining lifetime of the QR code down by one second per tick.
    override fun onTick(millisUntilFinished: Long) {
        // If qrCode is null the copy is skipped and qrCode stays null.
        owner.qrCode = owner.qrCode?.copy(timeToLive = owner.qrCode!!.timeToLive - 1)
        owner.updateUiState()
    }

    override fun onFinish() {
        // Clearing the reference lets the owner know that no countdown is running.
        owner.timer = null
    }
}
