/*
 * Staff entry whose isSelected is a var, so changing it in place also changes equals and hashCode.
 */
package com.zalnerix.common.entities.uimodel.services

data class StaffUI(
    val idStaff: String,
    val staffName: String,
    val urlPhoto: String,
    var isSelected: Boolean
)
