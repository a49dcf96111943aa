/*
 * Koin definition that resolves Retrofit from the scope and creates PartnerCompanyApi with it,
 * ignoring the definition parameters entirely.
 */
package app.api

import app.partner.PartnerCompanyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PartnerCompanyApiFactory : Function2<Scope, ParametersHolder, PartnerCompanyApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerCompanyApi {
        return scope.get<Retrofit>()
            .create(PartnerCompanyApi::class.java)
    }
}
