/*
 * Two-constant enum naming web destinations; its values carry no data of their own.
 */
package com.zalnerix.common.entities.uimodel.services

enum class BookWebDestination {
    SHOW_SUBSCRITIONS,
    SHOW_CREDITS_PACK
}
