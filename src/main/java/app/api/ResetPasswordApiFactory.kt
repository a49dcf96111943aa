/*
 * Turns the scope's unqualified Retrofit into a ResetPasswordService for Koin, with no use of the
 * params argument.
 */
package app.api

import app.api.remote.ResetPasswordService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates a ResetPasswordService from the Retrofit instance injected via Koin DI.
 */
object ResetPasswordApiFactory : Lambda<ResetPasswordService>(2), Function2<Scope, ParametersHolder, ResetPasswordService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordService {
        // Koin resolves by class plus qualifier, so a Retrofit registered only under a name is not
        // found here.
        val retrofit = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        )
        return retrofit.create(ResetPasswordService::class.java)
    }
}
