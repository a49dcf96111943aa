/*
 * Every call returns a Deferred, so a caller awaits it inside a coroutine. Each method takes the
 * address whole through @Url, so no path is fixed on the methods themselves.
 */
package ng

import com.zalnerix.common.entities.api.reward.history.RewardsHistory
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemAvailable
import com.zalnerix.common.entities.api.reward.referrals.Referrals
import com.zalnerix.common.entities.api.reward.requiredReward.RewardParams
import com.zalnerix.common.entities.api.reward.rewardsSettings.RewardsSettings
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The rewards service (url_base_rewards), as RewardsRepository calls it: every call takes the
 * whole URL; the calls whose outcome is only the HTTP status answer a Response.
 */
interface RewardsApi {

    /**
     * Response<Unit> exposes the status code without parsing a body.
     */
    @PUT
    fun checkRewardsTutorial(@Url url: String): Deferred<Response<Unit>>

    @GET
    fun getReferrals(@Url url: String): Deferred<Referrals>

    @GET
    fun getHistoryRewards(@Url url: String): Deferred<RewardsHistory>

    @GET
    fun getRedeemAvailable(@Url url: String): Deferred<RedeemAvailable>

    @GET
    fun getRewardsSettings(@Url url: String): Deferred<RewardsSettings>

    /**
     * The only call with a body: the converter serializes the RewardParams.
     */
    @POST
    fun cancelRequiredReward(@Url url: String, @Body params: RewardParams): Deferred<Response<Unit>>

    /**
     * A POST that sends no body.
     */
    @POST
    fun requestRewardsRedeem(@Url url: String): Deferred<Response<Unit>>
}
