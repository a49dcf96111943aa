/*
 * Retrofit interface for polls: a GET for the active one and three writes returning
 * Response<Unit>, so the caller checks the status code.
 */
package api

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The member's satisfaction polls: the active ones, an answer, a skip and the wish to get polls.
 */
interface PollsApi {
    @POST
    fun answerPoll(@Url url: String, @Body body: ParamsAnswerPoll?): Deferred<Response<Unit>>

    @PUT
    fun changeWantPolls(@Url url: String, @Body body: ParamsChangeWantPolls): Deferred<Response<Unit>>

    @GET
    fun searchPollActive(@Url url: String): Deferred<PollData>

    /**
     * A PUT with no body, so the URL alone names the poll to skip.
     */
    @PUT
    fun skipPoll(@Url url: String): Deferred<Response<Unit>>
}
