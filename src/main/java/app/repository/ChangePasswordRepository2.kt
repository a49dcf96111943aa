package app.repository

import android.content.Context
import app.api.remote.PasswordService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences

/**
 * Holds only its dependencies and declares no members in this file.
 */
class ChangePasswordRepository2(
    private val context: Context,
    private val changePasswordApi: PasswordService,
    private val loginPreferences: LoginPreferences,
    private val centerPreferences: SelectedCenterPreferences
)
