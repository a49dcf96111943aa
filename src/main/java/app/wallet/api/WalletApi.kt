/*
 * Retrofit GET whose full URL is supplied per call, yielding WalletData as a Deferred.
 */
package app.wallet.api

import com.zalnerix.common.entities.api.wallet.WalletData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface WalletApi {

    @GET
    fun fetchWallet(@Url url: String): Deferred<WalletData>
}
