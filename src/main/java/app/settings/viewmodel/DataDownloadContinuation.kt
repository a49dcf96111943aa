/*
 * Asks the members backend, on a background dispatcher, to start the member's data download and
 * reports a Boolean on downloadResult. The URL is the members base URL plus the download endpoint
 * filled in with the stored member id.
 */
package app.settings.viewmodel

import apiresult.Result
import util.UrlBuilder
import retrofit2.HttpException
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dataDownloadContinuation(viewModel: DataDownloadSettingsViewModel) {
    val task = withContext(Dispatchers.Default) {
        val repository = viewModel.dataDownloadSettingsRepositoryImpl
        val context = repository.context
        try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                context.resources.getString(R.string.endpoint_download_my_data, repository.loginPreferences.getMemberId())
            // The backend answers a status only (the data goes to the member's e-mail); any
            // other than 2xx is a failure.
            val response = repository.dataDownloadSettingsApi.getStatus(url).await()
            // Throwing here sends non-2xx replies into the same catch as network errors, so both
            // give downloadResult false.
            if (!response.isSuccessful) throw HttpException(response)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }
    if (task is Result.Success) {
        viewModel.downloadResult.value = true
    } else if (task is Result.Failure) {
        viewModel.downloadResult.value = false
    }
}
