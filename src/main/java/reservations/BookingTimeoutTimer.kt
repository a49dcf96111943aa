package reservations

import android.os.CountDownTimer
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingResult

/**
 * 10 second timeout for place booking.
 *
 * onTick: Update UI message based on remaining milliseconds
 * onFinish: Post a failed booking result
 */
class BookingTimeoutTimer(private val viewModel: TimetableBookingViewModel): CountDownTimer(10000L, 1000L) {
    /**
     * Reaching the end of the ten seconds counts as a failed booking.
     */
    override fun onFinish() {
        viewModel.bookingResultLiveData.postValue(BookingResult(false))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ticks fire each second; the first ticks, from 10000 down to 8000 ms, show the loading
        // text.
        val isLoading = (millisUntilFinished in 8000L..10000L)
        val isWattingForResult = (millisUntilFinished in 4000L..5000L)

        if(isLoading) {
            val loading = R.string.txt_generic_loading
            viewModel.messageLiveData.postValue(loading)
        } else if (isWattingForResult) {
            // Only a tick between 5000 and 4000 ms shows the five-second wait message; other ticks
            // post nothing.
            val wattingForResult = R.string.message_wait_5_seconds
            viewModel.messageLiveData.postValue(wattingForResult)
        }
    }
}
