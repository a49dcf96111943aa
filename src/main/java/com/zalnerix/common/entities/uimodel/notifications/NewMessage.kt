/*
 * Parcelable message preview with four required strings; media is the only optional field and
 * defaults to null.
 */
package com.zalnerix.common.entities.uimodel.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewMessage(
    val name: String,
    val lastMessage: String,
    val identitySender: String,
    val identityOrigin: String,
    val media: String? = null,
) : Parcelable
