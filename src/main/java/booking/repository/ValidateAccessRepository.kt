/*
 * Asks the booking backend whether the logged-in user may access a center, and turns every outcome
 * into a Result instead of throwing. Only HTTP 200 gives Success(Unit). Other responses and
 * HttpException try to parse an ErrorArray body. Any other exception becomes a Failure that holds
 * the exception and no error data.
 */
package booking.repository

import android.content.Context
import booking.api.SimpleBookingService
import apiresult.Result
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import app.repository.LoginRepository
import retrofit2.HttpException
import util.baseUrl

class ValidateAccessRepository(
        private val context: Context,
        private val loginRepository: LoginRepository,
        private val validateAccessApi: SimpleBookingService
) {

    /**
     * The url combines the booking base url with the access endpoint, which is formatted with the
     * center id and the current user id.
     */
    suspend fun validateAccess(centerId: Int): Result<Any> =
            try {
                val url = "${context.baseUrl(R.string.url_base_booking)}${
                    context.getString(
                            R.string.endpoint_access_member,
                            centerId,
                            loginRepository.getIdUser()
                    )
                }"
                val call = validateAccessApi.submitBooking(url).await()

                // Only an exact 200 counts; other 2xx codes such as 204 are returned as Failure.
                if (call.code() == 200) {
                    Result.Success(Unit)
                } else {
                    // The whole ErrorArray is kept as error data, not its first entry. A null body
                    // gives null data from Gson, and a parse error is caught by the outer
                    // Exception branch.
                    Result.Failure(Gson().fromJson(call.errorBody()?.string(), ErrorArray::class.java), Throwable())
                }
            } catch (e: HttpException) {
                try {
                    // Keeps only the first error. A missing body, an empty array or malformed JSON
                    // throws here and falls to the inner catch.
                    Result.Failure(Gson().fromJson(e.response()?.errorBody()?.string(), ErrorArray::class.java).errors[0], e)
                } catch (ex: Exception) {
                    // The HttpException is still kept as the throwable, so callers keep the cause
                    // even without error data.
                    Result.Failure(null, e)
                }
            } catch (e: Exception) {
                Result.Failure(null, e)
            }
}
