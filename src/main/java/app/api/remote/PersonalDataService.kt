/*
 * Fetches the personal data record from whatever URL the caller passes in.
 */
package app.api.remote

import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface PersonalDataService {

    @GET
    fun getPersonalData(
        @Url url: String
    ): Deferred<PersonalData>
}
