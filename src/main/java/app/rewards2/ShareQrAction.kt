/*
 * On invoke, shares the referral's qrCodeLink via shareLink, and does nothing when the data or the
 * link is null.
 */
package app.rewards2

import android.content.Context
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import utils.shareLink

class ShareQrAction(val referralData: ReferralData?, val context: Context) : () -> Unit {
  override operator fun invoke() {
    referralData?.qrCodeLink?.let { shareLink(context, it) }
  }
}
