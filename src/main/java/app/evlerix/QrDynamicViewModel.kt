/*
 * Loads a dynamic QR image for display. requestQrDynamic publishes a loading state, fetches a
 * Base64 string on the IO dispatcher and decodes it to an ImageBitmap on Default. It then
 * publishes either the image or an error. The UI reads the result through getState, a read-only
 * view of one shared MutableStateFlow.
 */
package app.evlerix

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qr.repository.EvleRixDynamicRepository

class QrDynamicViewModel(
    settingsRepository: SettingsRepository,
    private val qrDynamicRepository: EvleRixDynamicRepository
) : QrDynamicViewModelBase(settingsRepository.customAppRepository) {

    private val state = MutableStateFlow(EvleRixDynamicUiState())
    private val stateFlow = state.asStateFlow()

    override fun getState(): StateFlow<EvleRixDynamicUiState> = stateFlow

    override fun requestQrDynamic() {
        // Replacing the whole state clears any earlier image or error while loading.
        state.value = EvleRixDynamicUiState(loading = true)
        viewModelScope.launch {
            val result: Result<String> = withContext(Dispatchers.IO) {
                qrDynamicRepository.getQrDynamic()
            }

            if (result is Result.Success) {
                val bitmap = withContext(Dispatchers.Default) {
                    // Malformed Base64 falls back to an empty array, which BitmapFactory cannot
                    // decode. The null image then takes the error path below instead of crashing.
                    val imageBytes = try {
                        Base64.decode(result.data, Base64.DEFAULT)
                    } catch (e: IllegalArgumentException) {
                        ByteArray(0)
                    }
                    val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    image?.asImageBitmap()
                }

                // A valid Base64 string that is not an image also yields null here and ends in
                // showError.
                state.value = if (bitmap != null) {
                    EvleRixDynamicUiState(qr = bitmap)
                } else {
                    EvleRixDynamicUiState(showError = true)
                }
            } else if (result is Result.Failure) {
                state.value = EvleRixDynamicUiState(showError = true)
            }
        }
    }
}
