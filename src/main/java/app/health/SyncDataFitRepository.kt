/*
 * Wraps the device sync service and the stored device id used to sync daily fitness data. It
 * fetches the last sync date, registers a newly generated device id and uploads per-day data, each
 * returning a Result. registerDeviceId() keeps the new id in memory as currentDevice; storing it
 * in preferences is a separate call to saveCurrentDeviceId(). The last-sync and day-data calls
 * pass their token argument to the service as the request url.
 */
package app.health

import android.content.Context
import apiresult.Result
import app.health.network.DeviceSyncService
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import retrofit2.HttpException
import java.util.ArrayList
import java.util.UUID

class SyncDataFitRepository(
    private val context: Context,
    private val syncHealthApi: DeviceSyncService,
    private val loginPreferences: LoginPreferences,
    private val deviceIdPreference: DeviceIdPreferences
) {
    /**
     * Set only by registerDeviceId(), before the request is sent, so it keeps the new id even when
     * registration fails.
     */
    private var deviceId : String? = null

    /** The id that the last registration sent, empty before one ran. */
    val currentDevice: String get() = deviceId.orEmpty()

    fun getCenterId(): Int = loginPreferences.getCenterId()

    fun getSavedDeviceId(): String = deviceIdPreference.getDeviceId()

    /**
     * Writes straight to the device id preferences under deviceIdKey; apply() saves
     * asynchronously, so the call returns before the write reaches disk.
     */
    fun saveCurrentDeviceId(id: String) =
        deviceIdPreference.preferences.edit().putString(deviceIdPreference.deviceIdKey, id).apply()

    /**
     * Removes the saved id under the same key that saveCurrentDeviceId() writes.
     */
    fun clearDeviceId() = deviceIdPreference.preferences.edit().remove(deviceIdPreference.deviceIdKey).apply()

    suspend fun getLastSyncDate(token: String): Result<LastSyncDate> {
        return try {
            val lastSyncDate = syncHealthApi.fetchLastSyncDate(
                url = token
            ).await()
            Result.Success(lastSyncDate)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    // The member id followed by a random UUID
    fun generateDeviceId(): String {
        // With member id 42 the result is 42_ followed by a 36-character UUID, so each call yields
        // a different id.
        return "%s_%s".format(
            loginPreferences.getMemberId(),
            UUID.randomUUID().toString()
        )
    }

    suspend fun registerDeviceId(): Result<Unit> {
        return try {

            // A new id is generated on every registration, replacing any earlier in-memory id.
            deviceId = generateDeviceId()

            val id = RegisterDeviceId(
                idDevice = deviceId!!
            )

            val endpoint =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                        context.getString(R.string.endpoint_register_health_device_id)

            syncHealthApi.registerDevice(
                url = endpoint,
                data = id
            ).await()

            Result.Success(Unit)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun setDeviceDataDays(token: String, data: ArrayList<SyncDayDataFit>): Result<Unit> {
        return try {
            // The list of days is sent as given; the call returns Success once the await completes
            // without throwing.
            syncHealthApi.sendSyncDayData(
                url = token,
                data = data
            ).await()
            Result.Success(Unit)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
