/*
 * Fetches the induction questionnaire from the server and sends back its answers, returning each
 * outcome as a Result instead of throwing. Both methods build their URL the same way: the base URL
 * UrlBuilder gives for url_base_hs plus an endpoint string resource, then they await the FormApi
 * call.
 */
package app.data.questionnaire

import android.content.Context
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import java.util.ArrayList
import app.questionnaires.FormApi
import retrofit2.HttpException
import util.UrlBuilder

class InductionQuestionnaireRepository(
    val context: Context,
    private val inductionQuestionnaireApi: FormApi,
) {

    suspend fun getInductionQuestionnaire(): Result<FormMapper.CompleteForm> {
        return try {
            val urlBase: String = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            val url =
                urlBase + context.getString(R.string.endpoint_get_induction_questionnaire)
            // Any exception thrown while building the URL or awaiting the call ends up in the
            // catch blocks below.
            val response = inductionQuestionnaireApi.fetchForm(url).await()
            Result.Success(FormMapper.getInductionForm(response))
        } catch (exception: HttpException) {
            Result.Failure(null, exception)
        } catch (exception: Exception) {
            Result.Failure(null, exception)
        }
    }

    suspend fun setInductionQuestionnaire(responses: ArrayList<FormMapper.FormResponse>): Result<Unit> {
        return try {
            val urlBase: String = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            val url =
                urlBase + context.getString(R.string.endpoint_set_induction_questionnaire)
            inductionQuestionnaireApi.submitResponses(url, responses).await()
            // Nothing from the submit response is read, so success only means the call finished
            // without throwing.
            Result.Success(Unit)
        } catch (exception: HttpException) {
            Result.Failure(null, exception)
        } catch (exception: Exception) {
            Result.Failure(null, exception)
        }
    }

}
