/*
 * Carries one push notification's id and type, plus optional sender, origin and media strings, as
 * a Parcelable.
 */
package com.zalnerix.common.entities.uimodel.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParseDataNotification(
    val idPush : Int,
    val type: Int,
    val identitySender : String? = null,
    val identityOrigin : String? = null,
    val media: String?= null ) : Parcelable
