package app.videocall

import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.OpusCodec
import com.twilio.video.Vp8Codec

class ConnectOptionsConfigurer(private val owner: TwilioVideoController) : Function1<ConnectOptions.Builder, Unit> {
    override fun invoke(builder: ConnectOptions.Builder) {
        // A track that could not be created (no camera) is omitted: the options refuse a null track.
        builder.audioTracks(listOfNotNull(owner.localAudioTrack))
        builder.videoTracks(listOfNotNull(owner.localVideoTrack))
        builder.preferAudioCodecs(listOf(OpusCodec()))
        builder.preferVideoCodecs(listOf(Vp8Codec()))
        // Zero for both bitrates leaves the audio and video bitrate unset instead of capping it.
        builder.encodingParameters(EncodingParameters(0, 0))
        // Remote tracks are subscribed automatically, with no per-track subscribe step.
        builder.enableAutomaticSubscription(true)
    }
}
