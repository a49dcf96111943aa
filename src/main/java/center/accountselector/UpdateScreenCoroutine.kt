package center.accountselector

import com.zalnerix.center.viewmodels.MyCenterViewModel
import com.zalnerix.center.viewmodels.MyCenterViewModel.MyCenterState
import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType

/**
 * Publishes the tab split and contact list. forceUpdate is stored in isRefreshing and also
 * requests a scroll to the contacts.
 */
internal fun MyCenterViewModel.updateScreen(forceUpdate: Boolean) {
    val customizationTabs = tabSections.toList().let { list ->
        if (hasPendingUpdate) {
            // While hasPendingUpdate is set, VIRTUALS tabs are hidden from both lists.
            list.filter { tab ->
                tab.sectionType != CenterTabCustomizationType.VIRTUALS
            }
        } else {
            list
        }
    }
    isRefreshing = forceUpdate
    _stateFlow.value = MyCenterState(
        mainTabs = customizationTabs.filter {
            // Tabs whose cardType is neither MAIN nor SECUNDARY appear in neither list.
            it.cardType == CenterSelectionCardType.MAIN
        },
        secondaryTabs = customizationTabs.filter {
            it.cardType == CenterSelectionCardType.SECUNDARY
        },
        centerContactList = contactList,
        scrollToContact = contactDetailsRepository.getScrollToContactAndReset() || isRefreshing,
        scrollIndex = scrollIndex,
        hasLoadedNotifications = settings.getMemberPreferences().notifications.hasPushNotificationPending || isCentersLoaded
    )
}
