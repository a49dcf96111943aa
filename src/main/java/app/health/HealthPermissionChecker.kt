/*
 * Declares a checker that stores a health graphics permission API; context and login preferences
 * are only constructor parameters.
 */
package app.health

import android.content.Context
import app.api.remote.HealthGraphicsPermissionApi
import app.preferences.LoginPreferences

class HealthPermissionChecker(
    context: Context,
    private val healthGraphicsPermissionApi: HealthGraphicsPermissionApi,
    loginPreferences: LoginPreferences
)
