package app.api.remote

import com.zalnerix.common.entities.api.AlreLiaDbo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * startAlreLia is a PUT with no body and returns Response; getAlreLia throws on failure.
 */
interface AlreLiaService {

    @PUT
    fun startAlreLia(
        @Url url: String
    ): Deferred<Response<Unit>>

    @GET
    fun getAlreLia(
        @Url url: String
    ): Deferred<AlreLiaDbo>
}
