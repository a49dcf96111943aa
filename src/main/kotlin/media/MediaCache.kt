/*
 * Holds the video cache for the whole process.
 */
package media

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/** The one disk cache of exercise videos that PlayerExerciseComponent creates once per process. */
object MediaCache {
    /**
     * Null until assigned, so every reader must handle null.
     */
    var videoCache: SimpleCache? = null
}
