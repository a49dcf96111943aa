/*
 * Holds the schedule repository and diaryLiveData used by requestYourDiaryData; nothing loads
 * until that extension is called.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import com.zalnerix.common.entities.api.home.DiaryActivityData
import repository.home.ScheduleTaskRepository

class LegacyYourDiaryViewModel(
    val getSheduleTaskRepository: ScheduleTaskRepository
) : ViewModel() {
    val diaryLiveData = SingleLiveEvent<DiaryActivityData?>()
}
