/*
 * Names two ad kinds, each tied to a fixed integer through its id property.
 */
package com.zalnerix.common.entities.api.ads

enum class AdsType(val id: Int) {
    SECTION(0),
    WEB(1)
    ;
}
