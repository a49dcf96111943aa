/*
 * Parcelable alert holding a required title and body string.
 */
package com.zalnerix.common.entities.uimodel.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParseAlertNotification(
    val title: String,
    val body: String,
) : Parcelable
