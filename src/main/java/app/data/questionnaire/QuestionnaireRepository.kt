/*
 * Reads a questionnaire's state, a user's saved answers and a questionnaire form from a
 * questionnaire API, and sends new or updated answers. Each method builds its URL by joining a
 * base URL from a string resource with an endpoint resource formatted with ids, then awaits the
 * API call. Any exception thrown while building the URL, reading user or settings data, awaiting
 * or mapping becomes Result.Failure, so callers never see it thrown. The user id and language are
 * read from the login and settings repositories on every call, so each request uses the values
 * current at that moment.
 */
package app.data.questionnaire

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.CompleteForm
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormResponse
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.questionnaires.QuestionnaireApi
import java.net.HttpURLConnection

/**
 * Keeps no state of its own beyond its dependencies, so its methods can be called in any order.
 */
class QuestionnaireRepository(
    private val context: Context,
    private val questionnaireApi: QuestionnaireApi,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository
) {

    /**
     * @param [idQuestionnaire] id de tipo de cuestionario
     * */
    suspend fun getAllQuestionnaire(idQuestionnaire: Int): Result<StateQuestionnaire> {
        return try {
            val base_url = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            val endpoint =
                context.getString(R.string.endpoint_get_questionnaire_all, idQuestionnaire)
            // The two strings are joined with no separator, so any slash between base and endpoint
            // must come from the resources themselves.
            val url = base_url + endpoint
            Result.Success(
                questionnaireApi.fetchState(
                    url
                ).await()
            )
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * @param [idQuestionnaire] id de tipo de cuestionario
     * */
    suspend fun getAnswersQuestionnaire(idQuestionnaire: Int): Result<AnswersNormalQuestionnaire> {
        return try {
            val base_url = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            val endpoint = context.getString(
                R.string.endpoint_get_questionnaire_answers,
                loginRepository.getIdUser().toString(),
                idQuestionnaire
            )
            val url = base_url + endpoint
            Result.Success(
                questionnaireApi.fetchAnswers(
                    url
                ).await()
            )
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * @param [idQuestionnaire] id de tipo de cuestionario
     * */
    suspend fun getNormalQuestionnaire(
        idQuestionnaire: Int
    ): Result<CompleteForm> {
        return try {
            val base_url = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            // The form is requested in whatever language is currently stored in personal data.
            val language = settingsRepository.getPersonalData().language
            val endpoint = context.getString(
                R.string.endpoint_get_questionnaire,
                idQuestionnaire,
                language
            )
            val url = base_url + endpoint
            val fetch: Form = questionnaireApi.fetchForm(
                url
            ).await()
            // The raw Form is converted to the UI model here; an exception during mapping also
            // ends as Failure.
            Result.Success(FormMapper.getNormalForm(fetch))
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * @param [idQuestionnaire] id de tipo de cuestionario
     * */
    suspend fun saveNormalQuestionnaire(
        idQuestionnaire: Int,
        responses: ArrayList<FormResponse>,
        idMemberQuestionnaire: Int
    ): Result<Unit> {
        return try {
            val base_url = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            val endpoint = context.getString(
                R.string.endpoint_send_questionnaire,
                idQuestionnaire
            )
            val url = base_url + endpoint
            val idUser = loginRepository.getIdUser()
            // Stamps every response with the member questionnaire id, changing the caller's
            // objects in place; this happens before the request, so it sticks even when sending
            // fails.
            responses.forEach {
                it.idMemberQuestionnaire = idMemberQuestionnaire
            }
            // Success here means only that await returned; unlike the update path, no HTTP status
            // is checked.
            questionnaireApi.submitAnswers(
                url,
                AnswersNormalQuestionnaire(
                    idMemberQuestionnaire,
                    idQuestionnaire,
                    idUser,
                    responses
                )
            ).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * @param [idQuestionnaire] id de tipo de cuestionario
     * */
    suspend fun updateNormalQuestionnaire(
        idQuestionnaire: Int,
        responses: ArrayList<FormResponse>,
        idMemberQuestionnaire: Int
    ): Result<Unit> {
        return try {
            val base_url = UrlBuilder.getBaseUrl(context, R.string.url_base_hs)
            val endpoint = context.getString(
                R.string.endpoint_send_questionnaire,
                idQuestionnaire
            )
            val url = base_url + endpoint
            // Uses the same endpoint resource as saving, and the responses are sent without being
            // stamped with the member questionnaire id.
            val response = questionnaireApi.updateAnswers(
                url,
                AnswersNormalQuestionnaire(
                    idMemberQuestionnaire,
                    idQuestionnaire,
                    loginRepository.getIdUser(),
                    responses
                )
            ).await()
            // Only a 200 status counts as success; any other code, such as 201 or 204, gives a
            // Failure whose exception carries no message.
            return when (response.code()) {
                HttpURLConnection.HTTP_OK ->
                    Result.Success(Unit)

                else ->
                    Result.Failure(exception = Exception())
            }
        } catch (e: Exception) {
            // Exceptions from the await or from reading the user id land here.
            Result.Failure(exception = e)
        }
    }
}
