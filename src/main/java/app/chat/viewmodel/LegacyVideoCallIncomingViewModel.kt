/*
 * Gives the call coroutines a shared repository and an accept result event carrying the room id
 * and either a token or null.
 */
package app.chat.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import chat.repository.VideoCallRepository

class LegacyVideoCallIncomingViewModel
constructor(
    internal val videoCallRepository: VideoCallRepository
) : ViewModel() {
    internal val acceptResults: SingleLiveEvent<Pair<String, String?>> = SingleLiveEvent()
}
