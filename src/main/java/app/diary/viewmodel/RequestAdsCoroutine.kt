/*
 * Loads ads and chooses between showing one and moving on to the facial-recognition prompt check.
 * An ad is shown only when its id differs from the id stored in the ads preferences. A matching id
 * or a failed request goes straight to checkFacialRecognitionPrompt.
 */
package app.diary.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestAdsCoroutine(viewModel: TabDiaryViewModel) {
    val result =
        withContext(Dispatchers.IO) {
            viewModel.adsRepository.getAds()
        }
    when (result) {
        is Result.Success -> {
            // A missing stored id is compared as an empty string.
            if (result.data.id !=
                (viewModel.adsRepository.adsPreferences.preferences.getString(
                    viewModel.adsRepository.adsPreferences.adsIdKey,
                    ""
                ) ?: "")
            ) {
                // Show Ads
                viewModel.uiState.value =
                    TabDiaryState(
                        loading = true,
                        adsData = result.data
                    )
            } else {
                // Check if show frond modal
                viewModel.checkFacialRecognitionPrompt()
            }
        }

        is Result.Failure -> {
            // Check if show frond modal
            viewModel.checkFacialRecognitionPrompt()
        }
    }
}
