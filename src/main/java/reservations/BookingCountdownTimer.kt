package reservations

import android.os.CountDownTimer
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingResult

/**
 * Runs for 20000 ms and ticks every 1000 ms, so there are about 19 ticks.
 */
class BookingCountdownTimer(private val viewModel: MyReservationsViewModel): CountDownTimer(
    20000,
    1000
) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks land near whole seconds, so each range catches one to three ticks, for example
        // 19000, 18000 and 17000 for the loading message.
        when (millisUntilFinished) {
            in 17000..19000 -> {
                // mostrar cargando
                viewModel.messageLiveData.value = R.string.txt_generic_loading
            }
            in 13000..14000 -> {
                // mostrar espera 10 seg
                viewModel.messageLiveData.value = R.string.message_wait_10_seconds
            }
            in 9000..10000 -> {
                // mostrar espera 5 segundos
                viewModel.messageLiveData.value = R.string.message_wait_5_seconds
            }
        }

    }

    /**
     * Reached only if no hub callback cancels the timer first; a failure with no exception marks the
     * timeout.
     */
    override fun onFinish() {
        // manejar caso de timeout
        viewModel.bookingResultLiveData.value = BookingResult(false)
    }
}
