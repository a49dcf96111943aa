/*
 * Describes one activity: every field is required except description, which defaults to null and
 * may be left out.
 */
package com.zalnerix.common.entities.api.booking

data class Activity(
    val colorScheduler: String,
    val description: String? = null,
    val id: Int,
    val idGroupActivity: Int,
    val isInvisible: Boolean,
    val name: String,
    val publicToken: String,
    val urlPhoto: String
)
