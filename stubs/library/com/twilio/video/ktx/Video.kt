// STAND-IN for com.twilio:video-android-ktx (Twilio Video's Kotlin helpers), which the registry does not serve:
// only the members the app calls, each handing on to the real Twilio Video SDK (com.twilio:video-android).
package com.twilio.video.ktx

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import tvi.webrtc.VideoCapturer

/** Joins a room with the token; the block sets the connection's options. */
object Video {
    fun connect(
        context: Context,
        token: String,
        roomListener: Room.Listener,
        optionsBlock: ConnectOptions.Builder.() -> Unit = {}
    ): Room = com.twilio.video.Video.connect(
        context,
        ConnectOptions.Builder(token).apply(optionsBlock).build(),
        roomListener
    )
}

fun createLocalAudioTrack(context: Context, enabled: Boolean): LocalAudioTrack? =
    LocalAudioTrack.create(context, enabled)

fun createLocalVideoTrack(context: Context, enabled: Boolean, videoCapturer: VideoCapturer): LocalVideoTrack? =
    LocalVideoTrack.create(context, enabled, videoCapturer)
