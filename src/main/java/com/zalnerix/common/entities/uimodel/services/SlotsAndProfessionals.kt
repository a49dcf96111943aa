/*
 * Bundles a list of slots with a list of staff, without linking entries between the two lists.
 */
package com.zalnerix.common.entities.uimodel.services

data class SlotsAndProfessionals(
    val slotsInTime: List<SlotInTime>,
    val professionals: List<StaffUI>
)
