/*
 * Declares Retrofit endpoints for diet generation, confirmation, intake changes and validation,
 * and daily menus. Each method takes its full URL through @Url, so the HTTP annotations carry no
 * path. Each returns a Deferred for the caller to await, which needs a Deferred call adapter to be
 * installed. Calls typed Response<Unit> expose the status without a body.
 */
package app.diet

import com.zalnerix.common.entities.api.diet.ChangeIntake
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.api.diet.ResponseGenerateDiet
import com.zalnerix.common.entities.api.diet.ValidateIntake
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface DietApi  {
    @POST
    fun generateDiet(@Url url: String, @Body body: GenerateDiet): Deferred<ResponseGenerateDiet>

    @PUT
    fun confirmDiet( @Url url: String): Deferred<Response<Unit>>

    @PUT
    fun changeIntake(@Url url: String, @Body intake: ChangeIntake): Deferred<Intake>

    @POST
    fun validateIntake(@Url url: String, @Body validateCodeChangeLineDto: ValidateIntake): Deferred<Response<Unit>>

    @GET
    fun getMenuDay(@Url url: String): Deferred<MenuDietDay>
}
