/*
 * Adds the user to an activity's waiting list or removes them from it through the booking backend,
 * and wraps each outcome in a Result. The add path reads the first ErrorArray entry from error
 * bodies when one can be parsed. The remove path returns only success or a Failure with no error
 * data.
 */
package booking.repository

import android.content.Context
import booking.api.WaitingListService
import apiresult.Result
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import retrofit2.HttpException
import util.baseUrl

class WaitingListRepository(
        private val context: Context,
        private val waitingListApi: WaitingListService
) {
    /**
     * value is the integer sent in AddOrUpdateWaitingListParams: 0 for AUTOMATIC and 1 for
     * NOTIFICATION.
     */
    enum class WaitingListAddMode(val value: Int) {
        AUTOMATIC(0), NOTIFICATION(1);
    }

    suspend fun addToWaitingList(mode: WaitingListAddMode, activityId: Int): Result<Any> {
        return try {
            val url = "${context.baseUrl(R.string.url_base_booking)}${
                context.getString(
                        R.string.endpoint_add_to_waiting_list
                )
            }"
            val call = waitingListApi.addOrUpdateWaitingList(url, AddOrUpdateWaitingListParams(activityId, mode.value)).await()

            // isSuccessful accepts any 2xx code, unlike the exact 200 check in
            // ValidateAccessRepository.
            if (call.isSuccessful) {
                Result.Success(Unit)
            } else {
                // A null error body gives Failure(null, Throwable()). A parse error or an empty
                // error list throws instead, and the generic Exception catch returns it as the
                // throwable.
                Result.Failure(call.errorBody()?.let { Gson().fromJson(it.string(), ErrorArray::class.java).errors[0] }, Throwable())
            }
        } catch (e: HttpException) {
            // The inner try always yields a Failure, so the elvis branch runs only when the
            // response or its error body is null.
            e.response()?.errorBody()?.let {
                try {
                    Result.Failure(Gson().fromJson(it.string(), ErrorArray::class.java).errors[0], e)
                } catch (ex: Exception) {
                    Result.Failure(null, e)
                }
            }?: run {
                Result.Failure(null, e)
            }
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun cancelToWaitingList(activityId: Int): Result<Unit> {
        return try {
            val url = "${context.baseUrl(R.string.url_base_booking)}${
                context.getString(
                        R.string.endpoint_cancel_to_waiting_list,
                        activityId
                )
            }"
            val call = waitingListApi.removeFromWaitingList(url).await()

            if (call.isSuccessful) {
                Result.Success(Unit)
            } else {
                // The error body is not read; the Failure holds only a bare Throwable.
                Result.Failure(null, Throwable())
            }
        } catch (e: Exception) {
            // HttpException is not handled on its own here, so it arrives here as well and loses
            // any error body.
            Result.Failure(null, e)
        }
    }
}
