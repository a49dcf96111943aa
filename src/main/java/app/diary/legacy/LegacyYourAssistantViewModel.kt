/*
 * Carries the preferences and repositories that requestYourAssistantData reads, and
 * assistantProgressLiveData, where that extension posts its result. The class starts no loading
 * itself, so a caller must invoke the extension.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.preferences.InductionAssistantPreferences
import app.repository.CentersRepository
import com.zalnerix.common.entities.api.home.AssistantProgressData
import repository.home.AssistantProgressRepository

class LegacyYourAssistantViewModel(
    val inductionAssistantPreferences: InductionAssistantPreferences,
    val centerRepository: CentersRepository,
    val assistantProgressDataRepository: AssistantProgressRepository
) : ViewModel() {
    val assistantProgressLiveData = SingleLiveEvent<AssistantProgressData?>()
}
