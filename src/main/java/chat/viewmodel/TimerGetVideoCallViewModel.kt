/*
 * Polls for the active video call room every 10 seconds on the main looper and exposes the latest
 * room as a read-only StateFlow. Creating the view model posts the first poll. Each run launches a
 * fetch and then schedules itself again, and onCleared removes the pending callback to end the
 * loop.
 */
package chat.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import chat.repository.VideoCallRepository
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerGetVideoCallViewModel(
    private val videoCallRepository: VideoCallRepository
): ViewModel(), Runnable {
    private val roomActiveState = MutableStateFlow<RoomActive?>(null)
    val roomActive = roomActiveState.asStateFlow()

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        mainHandler.post(this)
    }

    override fun run() {
        // The fetch is launched rather than awaited, so the next poll is scheduled right away
        // however long the request takes.
        viewModelScope.launch {
            val videoCallResponse = withContext(Dispatchers.IO) {
                videoCallRepository.getRoomActive()
            }
            // Any result that is not Success sets the room to null, so collectors see no active
            // room instead of an old one.
            if (videoCallResponse is Result.Success) {
                roomActiveState.value = videoCallResponse.data
            } else {
                roomActiveState.value = null
            }
        }
        // Polls again every 10 seconds
        mainHandler.postDelayed(this, 10000L)
    }

    override fun onCleared() {
        mainHandler.removeCallbacks(this)
        super.onCleared()
    }
}
