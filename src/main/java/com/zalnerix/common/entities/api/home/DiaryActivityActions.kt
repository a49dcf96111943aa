/*
 * Maps integer ids to diary activity actions, with one fixed id for each constant.
 */
package com.zalnerix.common.entities.api.home

enum class DiaryActivityActions(val id: Int) {
    SERVICE(1),
    INDUCTION_TASK(2),
    ACTIVITY(3),
    ACTIVITY_TO_WEB(4),
    VIDEO_CALL_DIARY(5),
    ACTIVITY_WAIT_QUEUE(6);

    companion object {
        fun getType(id: Int): DiaryActivityActions {
            // Unknown ids such as 9 fall back to SERVICE, so getType never returns null.
            return values().firstOrNull { it.id == id } ?: SERVICE
        }
    }
}
