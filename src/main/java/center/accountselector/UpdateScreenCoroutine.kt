/*
 * Rebuilds the whole center screen state from fields filled by the request coroutines, splitting
 * the tab sections into main and secondary lists by card type.
 */
package center.accountselector

import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType

internal fun updateScreen(viewModel: MyCenterViewModel, forceUpdate: Boolean) = with(viewModel) {
    val customizationTabs = tabSections.toList().let { list ->
        if (virtualClassesEmpty) {
            // While virtualClassesEmpty is set, VIRTUALS tabs are hidden from both lists.
            list.filter { tab ->
                tab.sectionType != CenterTabCustomizationType.VIRTUALS
            }
        } else {
            list
        }
    }
    // isRefreshing is stored before the state is built because scrollToContact reads it.
    isRefreshing = forceUpdate
    _uiState.value = MyCenterViewModel.State(
        mainCenterSections = customizationTabs.filter {
            it.cardType == CenterSelectionCardType.MAIN
        },
        secundaryCenterSections = customizationTabs.filter {
            it.cardType == CenterSelectionCardType.SECUNDARY
        },
        centerContact = contactList,
        scrollToContact = contactDetailsCenterRepositoryImpl.getScrollToContactAndReset() || isRefreshing,
        scrollToIndex = scrollIndex,
        notificationBadge = settings.getMemberPreferences().notifications.hasPushNotificationPending || isCentersLoaded
    )
}
