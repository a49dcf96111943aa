/*
 * Creates ContactDetailsCenterApi with Retrofit.create on the Retrofit held by the Koin scope, so
 * its calls go through that Retrofit's base URL and client.
 */
package app.api

import app.api.remote.ContactDetailsCenterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ContactDetailsCenterApiFactory : Function2<Scope, ParametersHolder, ContactDetailsCenterApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactDetailsCenterApi {
        return scope.get<Retrofit>()
            .create(ContactDetailsCenterApi::class.java)
    }
}
