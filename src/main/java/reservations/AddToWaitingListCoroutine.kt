/*
 * Adds a schedule to the waiting list on the IO dispatcher. It then posts the outcome to the view
 * model's booking error stream as a pair of a success flag and a message.
 */
package reservations

import apiresult.Result
import booking.repository.WaitingListRepository.WaitingListAddMode
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddToWaitingListCoroutine(
    viewModel: TimetableBookingViewModel,
    waitingListParams: WaitingListAddMode,
    schedule: Schedule,
) {
    when (val res = withContext(Dispatchers.IO) {
        viewModel.waitingListRepository.addToWaitingList(
            waitingListParams,
            schedule.id
        )
    }) {
        is Result.Success -> {
            viewModel.bookingErrorLiveData.postValue(true to "")
        }
        is Result.Failure -> {
            res.data?.let { errorData ->
                if (errorData is ErrorData && errorData.code == 1030) {
                    // A failure carries a message only when its payload is ErrorData with code
                    // 1030. Any other failure, including a null payload, posts false with an empty
                    // message.
                    viewModel.bookingErrorLiveData.postValue(false to errorData.message)
                } else {
                    viewModel.bookingErrorLiveData.postValue(false to "")
                }
            } ?: viewModel.bookingErrorLiveData.postValue(false to "")
        }
    }
}
