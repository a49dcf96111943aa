/*
 * Holds task counts and a percentage, and only name can be reassigned after creation.
 */
package com.zalnerix.common.entities.api.home

data class AssistantProgressData(
    val completedTasks: Int,
    val percentageProgress: Int,
    val totalTasks: Int,
    var name: String? = null
)
