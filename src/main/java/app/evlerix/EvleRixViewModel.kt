package app.evlerix

import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.util.Base64
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.qr.QrWithTimeOfLife
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import qr.repository.GetQrWithTimeOfLifeRepository

class EvleRixViewModel(
    private val settingsRepository: SettingsRepository,
    private val qrRepository: GetQrWithTimeOfLifeRepository
) : ViewModel() {
    
    private val mutableUiState = MutableStateFlow(QrWithTimeOfLifeUiState())
    val uiState: StateFlow<QrWithTimeOfLifeUiState> = mutableUiState.asStateFlow()
    
    private var timer: CountDownTimer? = null
    private var qrCode: QrWithTimeOfLife? = null
    
    /**
     * Both flags default to false, so a call with no arguments shows a settled, error-free state.
     */
    private fun updateUiState(
        isLoading: Boolean = false,
        hasError: Boolean = false
    ) {
        // Rebuilds the whole state from qrCode each call, so a null code clears the image and the
        // time falls back to 0.
        mutableUiState.value = QrWithTimeOfLifeUiState(
            qr = qrCode?.qrBase64?.let { base64 ->
                Base64.decode(base64, Base64.DEFAULT)
                    .let { byteArray ->
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    }.asImageBitmap()
            },
            loading = isLoading,
            showError = hasError,
            time = (qrCode?.timeToLive ?: 0L)
        )
    }
}
