package app.services.viewmodels

import com.zalnerix.common.entities.api.onboarding.GetSheduleTaskService

/**
 * UI state for Details Screen
 */
data class DetailsUiState(
    val externalActivityData: GetSheduleTaskService? = null,
    val loading : Boolean = true
)
