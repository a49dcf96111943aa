/*
 * View state for the assistant. The default YourAssistantState() means not loading and no data.
 */
package app.induction

import com.zalnerix.common.entities.api.home.AssistantProgressData

data class YourAssistantState(
    val loading: Boolean = false,
    val data: AssistantProgressData? = null
)
