/*
 * Loads the member's centres from the members API and manages which centre is selected, keeping
 * the selection in SelectedCenterPreferences and the cached centre list in LoginPreferences.
 * getListCenters refreshes the cache, saveSelectedCenter and saveSelectedCenterOnRegister write
 * the selection, and getCenterId and getCenterName read it back, filling gaps from login data or
 * settings and storing what they find so later reads hit the selection directly.
 */
package app.repository

import android.content.Context
import app.api.remote.CentersService
import app.logging.recordException
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import apiresult.Result
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.toCenterData
import java.util.concurrent.CancellationException

class CentersRepository(
    private val context: Context,
    private val centersApi: CentersService,
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Reads the 2FA flag stored by saveSelectedCenter, so it reflects the last centre selected.
     */
    val isRequiredMember2FA get() = selectedCenterPreferences.getRequire2FA()

    suspend fun getListCenters(): Result<CentersDataList> {
        return try {
            // The user id from LoginRepository is formatted into the endpoint string resource.
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.resources.getString(
                    R.string.endpoint_get_centers,
                    loginRepository.getIdUser()
                )
            val headers = mapOf(
                "x-idtgcustom" to context.getString(R.string.idTgCustom)
            )
            val request = centersApi.getCenters(url, headers)
            val centersList = request.await()
            // The cache is overwritten only by a non-empty list; an empty or null response keeps
            // the previous cache but is still returned as Success.
            if (!centersList.isNullOrEmpty()) {
                val json = Gson().toJson(centersList)
                loginPreferences.setCenters(json)
            }
            Result.Success(centersList)
        } catch (e: Exception) {
            // Cancellation is not recorded, yet like any other exception it still ends as a
            // Failure.
            if (e !is CancellationException) {
                // The report carries the selected centre and the cached list JSON as context.
                recordException(
                    e, mapOf(
                        "idTgCustom" to context.getString(R.string.idTgCustom),
                        "idCenter" to selectedCenterPreferences.getCenterId(),
                        "centerName" to selectedCenterPreferences.getCenterName(),
                        "centerSaves" to loginPreferences.getCenters()
                    )
                )
            }
            Result.Failure(throwable = e)
        }
    }

    /** Falls back to the center stored at login when no valid center is selected. */
    fun getCenterId(): String {
        return when {
            // Example: selected id "" or "-1" with login centre 42 stores and returns "42"; with a
            // login centre of 0 or below the result is "-1".
            selectedCenterPreferences.getCenterId()
                .isNotEmpty() && selectedCenterPreferences.getCenterId() != "-1" -> selectedCenterPreferences.getCenterId()

            loginPreferences.getCenterId() > 0 -> {
                selectedCenterPreferences.setCenterId(loginPreferences.getCenterId().toString())
                loginPreferences.getCenterId().toString()
            }

            else -> {
                "-1"
            }
        }
    }

    /** Falls back to the center name from the settings when none is selected. */
    fun getCenterName(): String {
        return when {
            selectedCenterPreferences.getCenterName().isNotEmpty() -> {
                selectedCenterPreferences.getCenterName()
            }

            else -> {
                // A name found in the settings is saved as the selected name, so the next call
                // takes the first branch; without one the result is an empty string.
                settingsRepository.getCenterSettingAndPermission().center?.name?.let {
                    selectedCenterPreferences.setCenterName(it)
                }
                settingsRepository.getCenterSettingAndPermission().center?.name ?: ""
            }
        }
    }

    /** The centre chosen at sign-up becomes the member's only and selected centre. */
    fun saveSelectedCenterOnRegister(center: CenterRegisterInfo) {
        // Replaces the whole cached centre list with a one-element list before selecting that
        // centre.
        loginPreferences.setCenters(Gson().toJson(listOf(center.toCenterData())))
        saveSelectedCenter(center.toCenterData())
    }

    /**Seleccion de centro*/
    fun saveSelectedCenter(centerSelected: CentersData) {
        val idCenter = centerSelected.id.toString()
        selectedCenterPreferences.setCenterId(idCenter)
        selectedCenterPreferences.setCenterName(centerSelected.name)
        // A null address is saved as an empty string.
        selectedCenterPreferences.setCenterAddress(centerSelected.address.orEmpty())
        selectedCenterPreferences.setRequire2FA(centerSelected.isRequiredMember2FA)
    }

}
