/*
 * Single-field data holder whose equality and hashing depend only on idStaffAssignTask.
 */
package com.zalnerix.common.entities.api.onboarding

data class CancelSheduleTask(
    val idStaffAssignTask: Int,
)
