/*
 * Prepares the tab data the center screen shows. It checks on the IO dispatcher whether virtual
 * classes are empty and reads the center's tab customization from the custom-app DTO. It then
 * appends one secondary external-app section for each entry in the auto-login settings JSON.
 * updateScreen later reads virtualClassesEmpty and tabSections to build the visible lists.
 */
package center.accountselector

import com.google.gson.Gson
import com.zalnerix.common.entities.api.ListExternalApps
import com.zalnerix.common.entities.api.customapp.Image
import com.zalnerix.common.entities.api.customapp.toCenterTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Computes virtualClassesEmpty and the tab sections (customization plus external apps), then marks
 * mainCentersLoaded.
 */
internal suspend fun requestCenterOptions(viewModel: MyCenterViewModel) = with(viewModel) {
    virtualClassesEmpty = withContext(Dispatchers.IO) {
        isVirtualClasesEmpty()
    }
    val customApp = settings.customAppRepository.customAppDto
    // Without a custom-app DTO or its center block, a default CenterTabCustomization is used, so
    // tabSections is assigned on every path.
    val customization = customApp?.let {
        it.center?.toCenterTabCustomization()
    } ?: CenterTabCustomization()
    // Null settings become an empty string, for which Gson returns null. In that case forEach is
    // skipped and only the customization sections remain.
    tabSections = customization.sections.toMutableList().also { sections ->
        val externalApps: ListExternalApps? = Gson().fromJson(
            settings.getAutoLoginSettings() ?: "",
            ListExternalApps::class.java
        )
        externalApps?.forEach {
            // order is read before the add, so with three customization sections the first
            // external app gets order 3 and the next gets 4.
            sections.add(
                CenterTabSection(
                    sectionId = "",
                    isActive = true,
                    order = sections.size,
                    cardType = CenterSelectionCardType.SECUNDARY,
                    sectionType = CenterTabCustomizationType.EXTERNAL_APP,
                    cardTitle = it.btnText,
                    image = it.urlImage?.let { url -> Image(null, url) },
                    imageSecundary = it.urlImage?.let { url -> Image(null, url) },
                    targetUrl = it.endPoint
                )
            )
        }
    }
    // Paired with contactsLoaded; onRequestFinished is called after each flag is set.
    mainCentersLoaded.set(true)
    onRequestFinished()
}
