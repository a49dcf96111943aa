/*
 * Sends two PUT updates, one with a ParamsLopd body and one with a ParamsBiometryLOPD body, each
 * returning only the raw Response for status checks.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ParamsBiometryLOPD
import com.zalnerix.common.entities.api.ParamsLopd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface LopdService {

    @PUT
    fun updateLopd(
        @Url url: String,
        @Body params: ParamsLopd
    ): Deferred<Response<Unit>>

    @PUT
    fun updateBiometryLopd(
        @Url url: String,
        @Body params: ParamsBiometryLOPD
    ): Deferred<Response<Unit>>
}
