package app.api.remote

import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * getSettings keeps its body inside Response; updateBasculeConfig returns a Response whose body
 * type is Unit.
 */
interface SettingsService {

    @GET
    fun getSettings(
        @Url url: String
    ): Deferred<Response<SettingsData>>

    @PUT
    fun updateBasculeConfig(
        @Url url: String,
        @Body basculeConfig: BasculeConfig
    ): Deferred<Response<Unit>>
}
