/*
 * Retrofit endpoints for a questionnaire's state, form and answers, each addressed by a full URL
 * and returning a Deferred.
 */
package app.questionnaires

import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface QuestionnaireApi {

    @GET
    fun fetchState(@Url url : String) : Deferred<StateQuestionnaire>

    @GET
    fun fetchForm(@Url url : String) : Deferred<Form>

    @GET
    fun fetchAnswers(@Url url: String) : Deferred<AnswersNormalQuestionnaire>

    /**
     * Submit uses POST and update uses PUT with the same body, and both return only the Response,
     * so callers check its status for success.
     */
    @POST
    fun submitAnswers(@Url url : String, @Body answers : AnswersNormalQuestionnaire) : Deferred<Response<Unit>>

    @PUT
    fun updateAnswers(@Url url: String, @Body answers : AnswersNormalQuestionnaire) : Deferred<Response<Unit>>
}
