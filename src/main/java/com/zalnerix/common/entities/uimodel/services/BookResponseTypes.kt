/*
 * Enumerates four booking response kinds, each carrying a fixed integer code in id.
 */
package com.zalnerix.common.entities.uimodel.services

enum class BookResponseTypes(val id: Int) {
    SUBSCRIBE_OR_BUY_PACK(1131),
    SUBSCRIBE(1130),
    BLOCKED_RESERVE(7006),
    INSUFFICIENT_CREDITS(5312)
}
