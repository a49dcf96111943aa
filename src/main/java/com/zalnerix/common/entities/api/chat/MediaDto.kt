/*
 * Parcelable description of one chat attachment, where only the filename is optional.
 */
package com.zalnerix.common.entities.api.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaDto(
    val category: String,
    val content_type: String,
    val filename: String? = null,
    val sid: String,
    val size: String
) : Parcelable
