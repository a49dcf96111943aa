/*
 * Retrofit endpoint that POSTs a ChangeProfileAvatar body to a caller-supplied full URL and yields
 * a Deferred Response, so non-2xx status codes arrive as values rather than thrown errors.
 */
package data.avatar

import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.ResponseAvatar
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AvatarApi {
    @POST
    fun uploadAvatar(
        @Url url: String,
        @Body avatarRequest: ChangeProfileAvatar
    ): Deferred<Response<ResponseAvatar>>
}
