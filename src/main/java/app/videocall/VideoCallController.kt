/*
 * Call operations a screen drives: joining, audio routing, local video publishing, mute toggles
 * and leaving.
 */
package app.videocall

import android.content.Context

interface VideoCallController {

    fun releaseLocalVideo()

    fun startAudioRouting()

    fun disconnect()

    fun connect(context: Context, roomToken: String)

    fun publishLocalVideo(context: Context)

    fun toggleVideo()

    fun toggleAudio()
}
