/*
 * Loads the induction assistant's progress on the IO dispatcher, then either records completion in
 * the assistant preferences or publishes the progress to assistantProgressLiveData. Observers get
 * null both when the assistant is finished and when the request fails, so null alone cannot tell
 * these cases apart.
 */
package app.diary.legacy

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LegacyYourAssistantViewModel.requestYourAssistantData() {
    viewModelScope.launch {
        val resultAssistant = withContext(Dispatchers.IO) {
            assistantProgressDataRepository.getAssistantProgressData()
        }
        when (resultAssistant) {
            is Result.Success -> {
                // At 100 or more the completion flag is stored and no data is emitted.
                if (resultAssistant.data.percentageProgress >= 100) {
                    inductionAssistantPreferences.preferences.edit()
                        .putBoolean(inductionAssistantPreferences.completeAssistantKey, true)
                        .apply()
                    assistantProgressLiveData.value = null
                } else {
                    // The repository's object is changed in place: its name is replaced with the
                    // center name before it is published.
                    resultAssistant.data.name = centerRepository.getCenterName()
                    assistantProgressLiveData.value = resultAssistant.data
                }
            }
            is Result.Failure -> {
                assistantProgressLiveData.value = null
            }
        }
    }
}
