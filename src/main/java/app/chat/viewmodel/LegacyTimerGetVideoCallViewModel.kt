/*
 * Polls the repository for the active video-call room from a main-looper Handler and publishes
 * each result through roomActive, or null when the call does not succeed. Construction starts the
 * loop, each run posts itself again, and onCleared stops it.
 */
package app.chat.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import chat.repository.VideoCallRepository
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LegacyTimerGetVideoCallViewModel(
  private val videoCallRepository: VideoCallRepository
) : ViewModel(), Runnable {

  val roomActive = SingleLiveEvent<RoomActive>()
  private val handler = Handler(Looper.getMainLooper())

  init
  {
    // Posting rather than calling run directly makes the first fetch happen on the main looper
    // after construction returns.
    handler.post(this)
  }

  // Fetches the active room and schedules itself again every 10 seconds
  override fun run()
  {
    // viewModelScope cancels the fetch on clear, and onCleared removes the handler callbacks.
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) { videoCallRepository.getRoomActive() }
      if (result is Result.Success) {
        roomActive.value = result.data
      } else {
        roomActive.value = null
      }
    }
    // The next run is scheduled right after the launch, not after the fetch returns, so a fetch
    // slower than 10000 ms can overlap the next one.
    handler.postDelayed(this, 10000)
  }

  override fun onCleared()
  {
    handler.removeCallbacks(this)
    super.onCleared()
  }
}
