/*
 * Converts an attachment into the UI Media model.
 */
package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.Media

fun MediaDto.toMedia(): Media {
    // A null filename becomes an empty string, and category and size are dropped.
    return Media(
        sid,
        filename ?: "",
        content_type
    )
}
