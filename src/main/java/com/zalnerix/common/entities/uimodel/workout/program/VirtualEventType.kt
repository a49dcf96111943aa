/*
 * Maps a numeric id to catalog or live events; any unmatched id falls back to CATALOG.
 */
package com.zalnerix.common.entities.uimodel.workout.program

enum class VirtualEventType(val id: Int) {
    CATALOG(1),
    LIVE(2);

    companion object {
        fun getType(id: Int): VirtualEventType =
            try {
                values().first { it.id == id }
            } catch (e: Exception) {
                CATALOG
            }
    }
}
