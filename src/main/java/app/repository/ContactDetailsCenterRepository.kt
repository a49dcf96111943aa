/*
 * Fetches the selected center's contact details and manages a one-shot scroll-to-contact flag kept
 * in CenterLocalPreferences. The fetch joins a base URL with an endpoint resource, awaits the
 * service and wraps success or any exception in a Result. The flag getter reads the stored boolean
 * and clears it in the same call.
 */
package app.repository

import android.content.Context
import apiresult.Result
import app.api.remote.ContactDetailsService
import app.preferences.CenterLocalPreferences
import app.preferences.SelectedCenterPreferences
import extensions.buildBaseUrl
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ContactDetailsCenter

class ContactDetailsCenterRepository(
    private val context: Context,
    private val contactDetailsCenterApi: ContactDetailsService,
    private val selectedCenterPreferences: SelectedCenterPreferences,
    private val centerLocalPreferences: CenterLocalPreferences
) {

    /**
     * Get the center's contact details from the API.
     */
    suspend fun getContactDetailsCenter(): Result<ContactDetailsCenter> = try {
        /*** Request for center's data ***/
        val url = context.buildBaseUrl(R.string.url_base_tg_center).plus(
            context.resources.getString(R.string.endpoint_get_contact_details_center)
        )
        val response = contactDetailsCenterApi.getContactDetails(url).await()

        /*** Return success ***/
        Result.Success(data = response)
    } catch (ex: Exception){
        // Any exception, cancellation included, is returned as a Failure rather than thrown.
        Result.Failure(exception = ex)
    }

    /**
     * True once after HomeViewModel.setCenterScroll left the flag (a SCROLL_TO_CONTACT broadcast);
     * reading it clears it.
     */
    fun getScrollToContactAndReset(): Boolean = with(centerLocalPreferences) {
        // This defaults to false when the key was never written. Because the reset follows the
        // read, a true result is seen once, and later calls return false until the flag is set
        // again.
        preferences.getBoolean(scrollToContactKey, false).also {
            preferences.edit().putBoolean(scrollToContactKey, false).apply()
        }
    }
}
