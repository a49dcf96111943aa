/*
 * Callbacks a call controller sends to its view for connection, failure and toggle states.
 */
package app.videocall

interface VideoCallListener {
    fun onConnected()
    fun onAudioEnabledChanged(enabled: Boolean)
    fun onVideoEnabledChanged(enabled: Boolean)
    fun onCallFailed()
}
