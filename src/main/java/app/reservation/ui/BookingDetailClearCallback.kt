package app.reservation.ui

import app.view.animation.AnimationEndCallback

/**
 * Vacía el contenido del detalle al finalizar la animación.
 */
class BookingDetailClearCallback(private val holder: BookingDetailViewHolder) : AnimationEndCallback {

    /**
     * Run after the collapse animation so the content stays visible until the animation ends.
     */
    override fun onFinished() {
        holder.binding.contentLayout.removeAllViews()
    }
}
