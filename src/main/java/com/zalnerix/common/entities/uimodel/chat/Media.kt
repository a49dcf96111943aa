/*
 * Immutable record of a media item's id, file name and type.
 */
package com.zalnerix.common.entities.uimodel.chat

import androidx.annotation.Keep

@Keep
data class Media(val id: String, val fileName: String, val type: String)
