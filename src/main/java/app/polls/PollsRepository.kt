/*
 * Wraps the poll endpoints of the notifications service for coroutine callers. Each method builds
 * an absolute URL by appending an endpoint string resource to the notifications base URL, calls
 * the matching PollsApi method and awaits it. Every outcome is returned as a Result, never thrown:
 * completion becomes Success, and any exception becomes Failure with a null first argument. Only
 * searchPollActive reshapes the response data.
 */
package app.polls

import android.content.Context
import apiresult.Result
import util.UrlBuilder.getBaseUrl
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollData
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import app.preferences.SettingsPreferences
import api.PollsApi

class PollsRepository(
    private val context: Context,
    private val pollsApi: PollsApi,
    private val settingsPreferences: SettingsPreferences,
) {

    suspend fun answerPoll(
        answer: ParamsAnswerPoll?
    ): Result<Unit> {
        return try {

            // The endpoint string is appended directly to the base URL, so any separator must
            // already be in one of them; the answer is passed through unchanged, null included.
            val path = "${getBaseUrl(context, R.string.url_base_notifications)}${context.getString(R.string.endpoint_answer_poll)}"
            pollsApi.answerPoll(url = path, body = answer).await()

            Result.Success(Unit)
        } catch (e: Exception) {
            // URL building sits inside the try as well, so a failing resource lookup also ends up
            // here rather than escaping to the caller.
            Result.Failure(null, e)
        }
    }

    suspend fun changeWantPolls(
        wantPolsStatus: Boolean
    ): Result<Unit> {
        return try {
            val body = ParamsChangeWantPolls(wantPolsStatus)

            val path = "${getBaseUrl(context, R.string.url_base_notifications)}${context.getString(R.string.endpoint_change_want_polls)}"
            pollsApi.changeWantPolls(url = path, body = body).await()

            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun searchPollActive(): Result<List<PollDataItem>> {
        return try {
            val path = "${getBaseUrl(context, R.string.url_base_notifications)}${context.getString(R.string.endpoint_seach_poll_active)}"
            // PollData is filtered directly, so it is treated as a collection of PollDataItem.
            val response: PollData = pollsApi.searchPollActive(url = path).await()

            // Keep only polls whose type is one the app knows about
            val pollTypeList = PollType.values().map { pollType -> pollType.id }
            // With known ids A and B, items typed A, C, B give A and B in their original order; an
            // empty response gives an empty Success list.
            val pollDataItem = response.filter { data ->
                data.typePoll in pollTypeList
            }

            Result.Success(pollDataItem)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun skipPoll(
        clientPollId: String?
    ): Result<Unit> {
        return try {
            // The poll id is inserted through the endpoint string's format arguments rather than
            // appended to the path.
            val path = "${getBaseUrl(context, R.string.url_base_notifications)}${context.getString(R.string.endpoint_skip_poll, clientPollId)}"
            pollsApi.skipPoll(url = path).await()

            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }
}
