/*
 * Turns an ad and a three-argument click handler into a no-argument callback that reports only the
 * ad's id.
 */
package app.centers

import com.zalnerix.common.entities.api.ads.AdsData
import navigation.YspaceInternal

/**
 * Close action: forwards the ad id with null section and url.
 */
class AdsCloseAction(
    private val ads: AdsData,
    private val onClick: (String, YspaceInternal?, String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(ads.id, null, null)
    }
}
