/*
 * Resolves an external app's integration URL by index: it builds a members-API URL with the index,
 * suspends for a basic value and returns its value, with null for any exception.
 */
package app.repository

import android.content.Context
import api.service.BasicValueApi
import extensions.buildBaseUrl
import com.proyecto.sportclub.custom.R

class IntegrationRepository(
    private val context: Context,
    private val integrationApi: BasicValueApi,
    private val settingsRepository: SettingsRepository
) {
    suspend fun getUrlIntegration(index: String): String? {
        return try {
            val url = "${context.buildBaseUrl(R.string.url_base_members)}${
                context.getString(R.string.endpoint_get_external_app_url_integration, index)
            }"
            val response = integrationApi.fetchBasicValue(url).await()
            response.value
        } catch (e: Exception) {
            null
        }
    }
}
