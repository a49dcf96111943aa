/*
 * Maps a tap on an ad to one onClick call carrying the ad id, plus a section target or a url
 * chosen by the ad type.
 */
package app.centers

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import navigation.YspaceInternal

class AdsClickDispatcher(
    private val ad: AdsData,
    private val onClick: (String, YspaceInternal?, String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (ad.type) {
            // The section target is the first enum value whose position equals ad.section, or null
            // when none matches.
            AdsType.SECTION.id -> onClick(
                ad.id,
                YspaceInternal.values().firstOrNull { ad.section == it.position },
                null
            )
            AdsType.WEB.id -> onClick(ad.id, null, ad.url)
            else -> onClick(ad.id, null, null)
        }
    }
}
