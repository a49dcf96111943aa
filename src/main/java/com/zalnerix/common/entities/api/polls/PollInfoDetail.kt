package com.zalnerix.common.entities.api.polls

/**
 * One row of poll detail text, paired with the icon and label its type supplies.
 */
data class PollInfoDetail(
    var info: String,
    var type: PollInfoDetailType
)
