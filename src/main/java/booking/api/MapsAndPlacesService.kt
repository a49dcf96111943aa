/*
 * Retrofit GET call returning MapsAndPlacesBooking from a URL the caller supplies whole.
 */
package booking.api

import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface MapsAndPlacesService {
    @GET
    fun getMapsAndPlaces(@Url url: String): Deferred<MapsAndPlacesBooking>
}
