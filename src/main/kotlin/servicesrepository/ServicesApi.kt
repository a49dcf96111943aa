/*
 * Retrofit interface in which every method takes a full URL through @Url, so paths and ids are
 * built by the caller, not by annotations. The reads return the parsed body as a Deferred. Booking
 * and cancelling return the raw Response, so the caller can inspect the status code and the error
 * body.
 */
package servicesrepository

import com.zalnerix.common.entities.api.services.BookServiceRequest
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import com.zalnerix.common.entities.api.services.CategoryServiceDto
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import com.zalnerix.common.entities.api.services.ServiceScheduleListDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The centre's bookable services (url_base_servicios), as ServicesRepository calls them. */
interface ServicesApi {

    @GET
    fun getCategories(@Url url: String): Deferred<List<CategoryServiceDto>>

    @GET
    fun getServicesByCategory(@Url url: String): Deferred<List<ServiceIntoCategoryDto>>

    @GET
    fun getServiceSchedule(@Url url: String): Deferred<ServiceScheduleListDto>

    @POST
    fun bookService(@Url url: String, @Body request: BookServiceRequest): Deferred<Response<Unit>>

    @PUT
    fun cancelBookedService(@Url url: String, @Body request: CancelBookedRequest): Deferred<Response<Unit>>
}
