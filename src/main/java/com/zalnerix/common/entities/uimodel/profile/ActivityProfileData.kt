/*
 * Mutable holder for one profile activity entry; every field has a default.
 */
package com.zalnerix.common.entities.uimodel.profile

data class ActivityProfileData(
    var name: String? = null,
    var date: String? = null,
    var info: String? = null,
    var validate: Boolean = false
    )
