/*
 * Builds an AudioSwitch on the controller's app context with logging on, putting the speakerphone
 * first among preferred audio devices.
 */
package app.videocall

import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch

class AudioSwitchFactory(private val owner: TwilioVideoController) : Function0<AudioSwitch> {
    override fun invoke(): AudioSwitch {
        return AudioSwitch(
            owner.appContext,
            loggingEnabled = true,
            preferredDeviceList = listOf(AudioDevice.Speakerphone::class.java)
        )
    }
}
