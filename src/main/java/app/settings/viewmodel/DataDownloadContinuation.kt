package app.settings.viewmodel

import apiresult.Result
import app.util.UrlBuilder
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any exception while building the URL or downloading becomes a failure, so downloadResult always
 * receives true or false.
 */
suspend fun dataDownloadContinuation(viewModel: DataDownloadSettingsViewModel) {
    val task = withContext(Dispatchers.Default) {
        val repository = viewModel.dataDownloadSettingsRepositoryImpl
        val context = repository.context
        try {
            // The endpoint template takes the member id as its format argument, appended to the
            // members base URL.
            val url = UrlBuilder.getUrl(context, R.string.url_base_members) +
                context.resources.getString(R.string.endpoint_download_my_data, repository.userSession.getMemberId())
            repository.downloader.download(url)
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
