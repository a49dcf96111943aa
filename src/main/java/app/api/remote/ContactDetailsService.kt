/*
 * Fetches a center's contact details from the full or relative URL each caller passes in.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ContactDetailsCenter
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ContactDetailsService {

    @GET
    fun getContactDetails(
        @Url url: String
    ): Deferred<ContactDetailsCenter>
}
