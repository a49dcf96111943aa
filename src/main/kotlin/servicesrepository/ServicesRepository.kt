/*
 * Wraps the ServicesApi calls into Result values. Each method builds the full URL from the
 * url_base_servicios base plus a formatted endpoint string, then awaits the Deferred. Any thrown
 * exception becomes a Failure carrying that exception. Reads succeed with the parsed body, while
 * book and cancel pass the HTTP response through answer, which decides by status code.
 */
package servicesrepository

import android.content.Context
import apiresult.Result
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.services.BookServiceRequest
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import com.zalnerix.common.entities.api.services.CategoryServiceDto
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import com.zalnerix.common.entities.api.services.ServiceScheduleListDto
import com.zalnerix.common.entities.api.signalr.BookingException
import retrofit2.Response
import util.UrlBuilder

/**
 * The services of the member's centre: their categories, the services of one category, a
 * service's slots on a day, and booking or cancelling one of them. A refused booking comes back
 * as a Failure holding the BookingException that the backend sent.
 */
interface ServicesRepository {
    suspend fun getCategories(): Result<List<CategoryServiceDto>>
    suspend fun getServicesByCategory(idCategory: String): Result<List<ServiceIntoCategoryDto>>
    suspend fun getServiceSchedule(idService: String, date: String): Result<ServiceScheduleListDto>
    suspend fun bookService(idService: String, request: BookServiceRequest): Result<Any>
    suspend fun cancelBookedService(idService: String, request: CancelBookedRequest): Result<Any>
}

/**
 * The Context is used only to read the string resources that form the URLs.
 */
class ServicesRepositoryImpl(
    private val context: Context,
    private val servicesApi: ServicesApi,
) : ServicesRepository {

    /**
     * The endpoint resource is formatted with args in order. For example,
     * endpoint_services_schedule receives idService and then date, so the argument order must
     * match the placeholders in the format string.
     */
    private fun url(endpoint: Int, vararg args: Any): String =
        UrlBuilder.getBaseUrl(context, R.string.url_base_servicios) + context.getString(endpoint, *args)

    override suspend fun getCategories(): Result<List<CategoryServiceDto>> = try {
        Result.Success(servicesApi.getCategories(url(R.string.endpoint_services_categories)).await())
    } catch (ex: Exception) {
        Result.Failure(exception = ex)
    }

    override suspend fun getServicesByCategory(idCategory: String): Result<List<ServiceIntoCategoryDto>> = try {
        Result.Success(servicesApi.getServicesByCategory(url(R.string.endpoint_services_by_category, idCategory)).await())
    } catch (ex: Exception) {
        Result.Failure(exception = ex)
    }

    override suspend fun getServiceSchedule(idService: String, date: String): Result<ServiceScheduleListDto> = try {
        Result.Success(servicesApi.getServiceSchedule(url(R.string.endpoint_services_schedule, idService, date)).await())
    } catch (ex: Exception) {
        Result.Failure(exception = ex)
    }

    /**
     * Network and await errors land in the catch and carry the exception, while status failures
     * from answer carry data instead, so callers of book and cancel must look at both fields.
     */
    override suspend fun bookService(idService: String, request: BookServiceRequest): Result<Any> = try {
        answer(servicesApi.bookService(url(R.string.endpoint_services_book, idService), request).await())
    } catch (ex: Exception) {
        Result.Failure(exception = ex)
    }

    override suspend fun cancelBookedService(idService: String, request: CancelBookedRequest): Result<Any> = try {
        answer(servicesApi.cancelBookedService(url(R.string.endpoint_services_cancel, idService), request).await())
    } catch (ex: Exception) {
        Result.Failure(exception = ex)
    }

    /** 200 is done; any other answer carries the BookingException that the screen reads. */
    private fun answer(response: Response<Unit>): Result<Any> =
        if (response.code() == 200) Result.Success(response.code())
        else Result.Failure(
            data = response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, BookingException::class.java) }.getOrNull() }
        )
}
