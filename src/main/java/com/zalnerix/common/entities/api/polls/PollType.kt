/*
 * Lists poll types with their numeric ids, which are not contiguous.
 */
package com.zalnerix.common.entities.api.polls

enum class PollType(val id: Int) {
    CUSTOM_POLL(0),
    TODAY_CLASS(32),
    ATTENTION_RECEIVED(33),
    OUR_CENTER(35),
    EXPERIENCE_SURVEY_REWARDS(59)
}
