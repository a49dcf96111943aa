/*
 * Koin definition returning LoyaltyApi built by the Retrofit found in the scope; nothing is taken
 * from the parameters.
 */
package app.api

import app.loyalty.api.LoyaltyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LoyaltyApiFactory : Function2<Scope, ParametersHolder, LoyaltyApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoyaltyApi {
        return scope.get<Retrofit>()
            .create(LoyaltyApi::class.java)
    }
}
