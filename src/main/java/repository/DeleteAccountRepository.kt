package repository

import android.content.Context
import app.network.api.DeleteAccountApi
import apiresult.Result
import app.config.ScaleConstants
import com.proyecto.sportclub.custom.R
import util.UrlBuilder

class DeleteAccountRepository(
    private val context: Context,
    private val deleteAccountApi: DeleteAccountApi
) {

    /**
     * Any exception from building the URL or the call is returned as a Failure rather than thrown.
     */
    suspend fun deleteAccount() : Result<Unit> = try {

        val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
        val endpoint = baseUrl + context.getString(R.string.endpoint_delete_me)

        val result = deleteAccountApi.deleteResource(endpoint).await()

        // Only codes inside ScaleConstants.heightRange count as success; any other status yields a
        // Failure with a bare Throwable carrying no message.
        if (result.code() in ScaleConstants.heightRange) {
            Result.Success(Unit)
        } else {
            Result.Failure(throwable = Throwable())
        }

    } catch (e: Exception) {
        Result.Failure(throwable = e)
    }
}
