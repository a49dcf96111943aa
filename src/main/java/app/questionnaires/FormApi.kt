/*
 * Retrofit endpoints for loading a form and posting its responses, where each call takes a full
 * URL and returns a Deferred to await in a coroutine.
 */
package app.questionnaires

import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface FormApi {

    @GET
    fun fetchForm(@Url url: String) : Deferred<Form>

    @POST
    fun submitResponses(@Url url : String, @Body responses : ArrayList<FormMapper.FormResponse>) : Deferred<Response<Unit>>

}
