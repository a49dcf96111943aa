/*
 * Retrofit endpoint that POSTs a base64 profile request to a full URL given per call, returning a
 * Deferred string.
 */
package app.remote.api

import com.zalnerix.common.entities.api.profile.SaveBase64Request
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfileUploadService {
    @POST
    fun uploadBase64Profile(@Url url: String, @Body request: SaveBase64Request): Deferred<String>
}
