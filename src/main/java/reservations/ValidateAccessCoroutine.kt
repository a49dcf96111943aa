/*
 * Validates access to a schedule through the repository on the IO dispatcher and turns the outcome
 * into a ValidateAccessInfo posted to validateAccessLiveData. A success, or a failure whose first
 * error code is 7008, yields code 200 with the streaming URL and an optional workout reference. A
 * first code of 7033 is passed through as is, and any other first error becomes 400 with its
 * message.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validateAccessCoroutine(timetableBookingViewModel: TimetableBookingViewModel, schedule: Schedule) {
    val validateAccessResult = withContext(Dispatchers.IO) {
        timetableBookingViewModel.validateAccessRepository.validateAccess(schedule.id)
    }
    when (validateAccessResult) {
        is Result.Success -> {
            val urlStreaming: String? = schedule.bookingInfo.urlStreaming
            // A workout reference is built only when idWorkout is set, which is what the !! below
            // relies on; a schedule without one yields null.
            val accessToWorkout = when {
                schedule.bookingInfo.idWorkout != null -> AccessToWorkout(
                    idShedudle = schedule.bookingInfo.idSchedule,
                    idWorkout = schedule.bookingInfo.idWorkout!!
                )
                else -> null
            }

            timetableBookingViewModel.validateAccessLiveData.postValue(
                ValidateAccessInfo(
                    code = 200,
                    url = urlStreaming,
                    accessToWorkout = accessToWorkout
                )
            )
        }

        is Result.Failure -> {
            // Only the first entry of an ErrorArray decides the outcome, so errors [7033, 7008]
            // post 7033 alone; the elvis fallback after this block posts a bare 400 when the
            // failure carries no data.
            validateAccessResult.data?.let { error ->
                if (error is ErrorArray) {
                    error.errors?.let {
                        if (it.isNotEmpty()) {
                            when (it[0].code) {
                                // Handled exactly like success: same URL, same workout reference
                                // and code 200.
                                7008 -> {
                                    val urlStreaming: String? = schedule.bookingInfo.urlStreaming
                                    val accessToWorkout = when {
                                        schedule.bookingInfo.idWorkout != null -> AccessToWorkout(
                                            idShedudle = schedule.bookingInfo.idSchedule,
                                            idWorkout = schedule.bookingInfo.idWorkout!!
                                        )
                                        else -> null
                                    }

                                    timetableBookingViewModel.validateAccessLiveData.postValue(
                                        ValidateAccessInfo(
                                            code = 200,
                                            url = urlStreaming,
                                            accessToWorkout = accessToWorkout
                                        )
                                    )
                                }
                                7033 -> {
                                    // Posts only the code 7033, with no URL, workout or message
                                    // passed.
                                    timetableBookingViewModel.validateAccessLiveData.postValue(ValidateAccessInfo(7033))
                                }
                                else -> {
                                    // Any other first code is reported as 400 carrying that
                                    // error's message, so observers get the server text rather
                                    // than its original code.
                                    timetableBookingViewModel.validateAccessLiveData.postValue(
                                        ValidateAccessInfo(
                                            code = 400,
                                            errorMessage = it[0].message
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } ?: timetableBookingViewModel.validateAccessLiveData.postValue(ValidateAccessInfo(400))
        }
    }
}
