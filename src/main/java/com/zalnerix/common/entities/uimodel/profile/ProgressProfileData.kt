/*
 * Wraps a nullable, mutable list of profile progress options, null by default.
 */
package com.zalnerix.common.entities.uimodel.profile

data class ProgressProfileData(
    var listOptionsProgress: ArrayList<ProgressProfileOptions>? = null
)
