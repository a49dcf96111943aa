package app.di9

import android.content.Context
import app.api.remote.PasswordService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.repository.ChangePasswordRepository2
import jx.a_2
import mx.h_2

/**
 * Produces ChangePasswordRepository2 from Context, PasswordService, and the login and
 * selected-center preferences, in that order.
 */
object QrSyncRepositoryDefinition : (h_2, a_2) -> ChangePasswordRepository2 {

    override fun invoke(
        scope: h_2,
        p: a_2
    ): ChangePasswordRepository2 {
        return ChangePasswordRepository2(
            scope.a(null, Context::class, null),
            scope.a(null, PasswordService::class, null),
            scope.a(null, LoginPreferences::class, null),
            scope.a(null, SelectedCenterPreferences::class, null),
        )
    }

}
