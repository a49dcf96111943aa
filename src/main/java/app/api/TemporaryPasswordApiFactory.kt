/*
 * Looks up Retrofit in the given Koin scope, then returns its PasswordService implementation;
 * params plays no part.
 */
package app.api

import app.api.remote.PasswordService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates a PasswordService from the Retrofit instance injected via Koin DI.
 */
object TemporaryPasswordApiFactory : Lambda<PasswordService>(2), Function2<Scope, ParametersHolder, PasswordService> {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordService {
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        // Requests made through the returned service go over the HTTP client and base URL
        // configured on that Retrofit.
        return retrofit.create(PasswordService::class.java)
    }
}
