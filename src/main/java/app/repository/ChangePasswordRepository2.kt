package app.repository

import android.content.Context
import app.api.remote.PasswordService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences

/**
 * Holds only its dependencies; the new-password request (CreateNewPasswordRequestCoroutine) reads
 * them.
 */
class ChangePasswordRepository2(
    val context: Context,
    val changePasswordApi: PasswordService,
    val loginPreferences: LoginPreferences,
    val centerPreferences: SelectedCenterPreferences
)
