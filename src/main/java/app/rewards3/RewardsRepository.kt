/*
 * Each method wraps one rewards endpoint in a suspend call that returns a Result instead of
 * throwing. It joins the rewards base URL with an endpoint string resource and awaits the
 * RewardsApi call. It then either maps the response into UI model types or checks only the HTTP
 * status. Exceptions thrown while building the URL, calling or mapping are caught and returned as
 * Result.Failure, so callers branch on Success or Failure. The methods share no mutable state and
 * can be called in any order.
 */
package app.rewards3

import android.content.Context
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.reward.history.toRewardHistory
import com.zalnerix.common.entities.api.reward.redeemAvailable.toRewardRedeemProduct
import com.zalnerix.common.entities.api.reward.referrals.toReferrals
import com.zalnerix.common.entities.api.reward.requiredReward.RewardParams
import com.zalnerix.common.entities.api.reward.rewardsSettings.toRedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import app.repository.SettingsRepository
import apiresult.Result
import ng.RewardsApi

/**
 * The context is needed in every method, both for the base URL and for the endpoint string
 * resources.
 */
class RewardsRepository(
    private val context: Context,
    val settingsRepository: SettingsRepository,
    private val rewardsApi: RewardsApi,
) {

    suspend fun checkRewardsTutorial(): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_check_tutorial)
            // A non-success response becomes a Failure whose message carries the status code; for
            // example, a 404 yields "Code Http -> 404". The response body is not read.
            with(rewardsApi.checkRewardsTutorial(url).await()) {
                if (isSuccessful) Result.Success(Unit)
                else Result.Failure(error = Throwable("Code Http -> ${this.code()}"))
            }
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

    suspend fun getReferrals(): Result<List<ReferralData>> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_referrals)
            // The list endpoints have no status check: the awaited value is mapped directly, so an
            // empty list gives Success(emptyList()) and errors surface only as exceptions.
            Result.Success(rewardsApi.getReferrals(url).await().map {
                it.toReferrals()
            })
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

    suspend fun getHistoryRewards(): Result<List<RewardHistory>> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_history)
            // Each history item is converted one by one, so a single item that fails to map turns
            // the whole call into a Failure.
            Result.Success(rewardsApi.getHistoryRewards(url).await().map {
                it.toRewardHistory()
            })
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

    suspend fun getRedeemAvailable(): Result<List<RewardRedeemProduct>> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_redeem_available)
            Result.Success(rewardsApi.getRedeemAvailable(url).await().map {
                it.toRewardRedeemProduct()
            })
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

    suspend fun getRewardsSettings(): Result<RewardsHomeState> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_settings)
            // The settings response feeds three fields of one home state, so the points, the
            // ambassador link and the redeem options load together or not at all.
            val settings = rewardsApi.getRewardsSettings(url).await()
            // Points are turned into a String for display, and each redeem entry is mapped to its
            // view data.
            Result.Success(RewardsHomeState(
                points = settings.points.toString(),
                urlAmbassador = settings.urlAmbassador,
                listRedeem = settings.redeem.map { it.toRedeemViewData() }
            ))
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

    /**
     * All three ids travel inside a RewardParams object passed with the call, while
     * requestRewardsRedeem puts its voucher into the URL itself.
     */
    suspend fun cancelRequiredReward(idMember: Int, idReward: String, idRewardRedeem: String): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_cancel_required)
            // The reward, the redeem request and the member are sent together in RewardParams.
            with(rewardsApi.cancelRequiredReward(url, RewardParams(
                idReward = idReward, idRewardRedeem = idRewardRedeem, idMember = idMember
            )).await()) {
                if (isSuccessful) Result.Success(Unit)
                else Result.Failure(error = Throwable("Code Http -> ${this.code()}"))
            }
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

    suspend fun requestRewardsRedeem(voucher: String): Result<Unit> {
        return try {
            // The voucher is passed as a format argument to getString, so the endpoint resource
            // must contain a matching placeholder for it to appear in the URL.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_rewards) + context.getString(R.string.endpoint_rewards_redeem_request, voucher)
            with(rewardsApi.requestRewardsRedeem(url).await()) {
                if (isSuccessful) Result.Success(Unit)
                else Result.Failure(error = Throwable("Code Http -> ${this.code()}"))
            }
        } catch (err: Exception) {
            Result.Failure(error = err)
        }
    }

}
