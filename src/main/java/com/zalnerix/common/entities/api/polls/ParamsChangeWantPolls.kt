/*
 * Request body that wraps a single boolean value.
 */
package com.zalnerix.common.entities.api.polls

data class ParamsChangeWantPolls(
    val value: Boolean
)
