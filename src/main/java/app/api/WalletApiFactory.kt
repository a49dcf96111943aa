/*
 * Resolves Retrofit via Koin and generates WalletApi from it, leaving the definition parameters
 * unused.
 */
package app.api

import app.wallet.api.WalletApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object WalletApiFactory : Function2<Scope, ParametersHolder, WalletApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletApi {
        return scope.get<Retrofit>()
            .create(WalletApi::class.java)
    }
}
