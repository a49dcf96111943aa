package app.evlerix

import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.util.Base64
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.qr.QrWithTimeOfLife
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qr.repository.GetQrWithTimeOfLifeRepository

class EvleRixViewModel(
    private val settingsRepository: SettingsRepository,
    internal val qrRepository: GetQrWithTimeOfLifeRepository
) : ViewModel() {
    
    private val mutableUiState = MutableStateFlow(QrWithTimeOfLifeUiState())
    val uiState: StateFlow<QrWithTimeOfLifeUiState> = mutableUiState.asStateFlow()

    /** The club's colours for the update button and the loader. */
    val theme = QrTheme(settingsRepository.customAppRepository)

    internal var timer: CountDownTimer? = null
    internal var qrCode: QrWithTimeOfLife? = null

    /** Asks the backend for a new code and starts its countdown (on resume and from the update button). */
    fun startTimer() {
        viewModelScope.launch { updateQr() }
    }
    
    /**
     * Both flags default to false, so a call with no arguments shows a settled, error-free state.
     */
    fun updateUiState(
        isLoading: Boolean = false,
        hasError: Boolean = false
    ) {
        // Rebuilds the whole state from qrCode each call, so a null code clears the image and the
        // time falls back to 0; a code that does not decode to an image leaves no image.
        mutableUiState.value = QrWithTimeOfLifeUiState(
            qr = qrCode?.qrBase64?.let { base64 ->
                runCatching { Base64.decode(base64, Base64.DEFAULT) }.getOrNull()
                    ?.let { byteArray ->
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    }?.asImageBitmap()
            },
            loading = isLoading,
            showError = hasError,
            timeLeft = (qrCode?.timeToLive ?: 0L)
        )
    }
}
