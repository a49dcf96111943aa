/*
 * Immutable program summary; when omitted, completedEvents defaults to 0 and imageUrl to null.
 */
package com.zalnerix.common.entities.api.home

data class ProgramResumeData(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
    val totalEvents: Long,
    val completedEvents: Int = 0
)
