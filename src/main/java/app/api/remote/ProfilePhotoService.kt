/*
 * Posts a SaveBase64Request to a caller-supplied URL. The SaveBase64Response stays inside
 * Response, so callers check the status before reading a body that is null on failure.
 */
package app.api.remote

import com.zalnerix.common.entities.api.profile.SaveBase64Request
import com.zalnerix.common.entities.api.profile.SaveBase64Response
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfilePhotoService {

    @POST
    fun saveProfilePhoto(
        @Url url: String,
        @Body request: SaveBase64Request
    ): Deferred<Response<SaveBase64Response>>
}
