/*
 * Fetches the schedule tasks on the IO dispatcher and publishes them to diaryLiveData, writing
 * null on failure, so observers see a failed load as an empty value.
 */
package app.diary.legacy

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LegacyYourDiaryViewModel.requestYourDiaryData() {
    viewModelScope.launch {
        val resultDiary = withContext(Dispatchers.IO) {
            getSheduleTaskRepository.getScheduleTask()
        }

        when (resultDiary) {
            is Result.Success -> diaryLiveData.value = resultDiary.data
            is Result.Failure -> diaryLiveData.value = null
        }
    }
}
