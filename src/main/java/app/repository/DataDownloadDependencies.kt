/*
 * Bundles a context, a StatusService and login preferences so data-download code can receive them
 * together.
 */
package app.repository

import android.content.Context
import app.api.remote.StatusService
import app.preferences.LoginPreferences

class DataDownloadDependencies(
    val context: Context,
    val dataDownloadSettingsApi: StatusService,
    val loginPreferences: LoginPreferences
)
