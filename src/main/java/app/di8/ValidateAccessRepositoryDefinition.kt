/*
 * Builds a ValidateAccessRepository for Koin from three scope lookups: Context, LoginRepository
 * and SimpleBookingService, passed in that constructor order.
 */
package app.di8

import android.content.Context
import booking.repository.ValidateAccessRepository
import app.repository.LoginRepository
import booking.api.SimpleBookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ValidateAccessRepository; besides Context and SimpleBookingService it needs
 * LoginRepository, which must be registered in the scope.
 */
class ValidateAccessRepositoryDefinition : Function2<Scope, ParametersHolder, ValidateAccessRepository> {
    companion object {
        /**
         * One stateless instance is reused by every registration.
         */
        val instance = ValidateAccessRepositoryDefinition()
    }

    /**
     * Params are ignored, and each call resolves the three dependencies afresh from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ValidateAccessRepository {
        return ValidateAccessRepository(
            scope.get(Context::class),
            scope.get(LoginRepository::class),
            scope.get(SimpleBookingService::class)
        )
    }
}
