/*
 * Builds the whole service detail list as a function of LazyListScope. Its items come in this
 * order: a staff item, the header, the details block, an optional task description and a trailing
 * placeholder. Each item constructs its item class from the shared state and calls that class's
 * Content with the item's own LazyItemScope as receiver.
 */
package app.booking.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.nav.services.NavDetailsServicesActivityArgs
import app.services.viewmodels.DetailsServiceViewModel
import app.services.viewmodels.DetailsUiState

class ServiceScreenContent(
    private val descriptionColor: Color,
    private val scheduleState: State<DetailsUiState>,
    private val serviceSource: NavDetailsServicesActivityArgs,
    private val settings: DetailsServiceViewModel,
    private val onBack: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.Content()

    fun LazyListScope.Content() {
        item {
            StaffItemContent(serviceSource, onBack)
        }

        item {
            ServiceHeaderItem(serviceSource, scheduleState).apply { this@item.Content() }
        }

        item {
            ServiceDetailsItem(settings, scheduleState).apply { this@item.Content() }
        }

        // The description item is added only when the description is present and not blank, judged
        // when the list content is built.
        scheduleState.value.externalActivityData?.task?.description?.takeIf {
            it.isNotBlank()
        }?.let {
            item {
                TaskDescriptionItem(
                    descriptionColor,
                    scheduleState
                ).apply { this@item.Content() }
            }
        }

        item {
            PlaceholderContent.placeholderContent(this)
        }
    }
}
