/*
 * Lists the two playback commands a caller can request: pause and stop.
 */
package app.ui

enum class PlaybackCommand {
    PAUSE,
    STOP
}
