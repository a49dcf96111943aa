/*
 * Fetches wallet data from an endpoint made of the center base URL plus the wallet path, then
 * waits for the call and wraps the data in Success. Any Exception, whether from building the URL
 * or from the network call, is returned as Failure.
 */
package app.wallet

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.wallet.WalletData
import app.wallet.api.WalletApi

class WalletRepository(
    private val context: Context,
    private val walletApi: WalletApi
) {

    suspend fun getWalletInfo(): Result<WalletData> {
        try {
            val baseUrl = UrlBuilder.getBaseUrl(
                context,
                R.string.url_base_tg_center
            ) + context.getString(R.string.endpoint_wallet_info)
            val result = walletApi.fetchWallet(baseUrl).await()
            return Result.Success(result)
        } catch (exception: Exception) {
            return Result.Failure(exception = exception)
        }
    }
}
