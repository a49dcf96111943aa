package app.evlerix

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.platform.x2
import androidx.fragment.app.t0_2
import apiresult.Result
import app.repository.SettingsRepository
import c2.DateUtils
import kotlinx.coroutines.flow.j0_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.withContext
import qr.repository.EvleRixDynamicRepository

class QrDynamicViewModel(
    settingsRepository: SettingsRepository,
    private val qrDynamicRepository: EvleRixDynamicRepository
) : QrDynamicViewModelBase(settingsRepository.customAppRepository) {

    private val state = DateUtils.f(EvleRixDynamicUiState())
    private val stateFlow = x2.p(state)

    override fun getState(): j0_2<EvleRixDynamicUiState> = stateFlow

    override fun requestQrDynamic() {
        // Replaces the whole state, so any earlier QR or error flag is cleared while loading.
        state.value = EvleRixDynamicUiState(isLoading = true)
        k2_2.O(this).launch {
            // The repository call runs off the main thread; only the result comes back here.
            val result: Result<String> = withContext(p0_2.c) {
                qrDynamicRepository.getQrDynamic()
            }

            if (result is Result.Success) {
                // Base64 decoding and bitmap creation also run off the main thread before the
                // state is updated.
                val bitmap = withContext(p0_2.a) {
                    val imageBytes = Base64.decode(result.data, 0)
                    // The decoder may return null for bytes it cannot read as an image.
                    val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    t0_2.q(image)
                }

                state.value = EvleRixDynamicUiState(qr = bitmap)
            } else if (result is Result.Failure) {
                state.value = EvleRixDynamicUiState(showError = true)
            }
        }
    }
}
