/*
 * Captures one referral and its guest-pass callback so a no-argument invocation forwards that
 * referral.
 */
package app.rewards2

import com.zalnerix.common.entities.uimodel.rewards.ReferralData

class ReferralClickAction(
    val onNavToGuestPass: (ReferralData) -> Unit,
    val data: ReferralData,
) : Function0<Unit> {
    override fun invoke() {
        onNavToGuestPass(data)
    }
}
