/*
 * Fetches TOTP setup data as soon as the view model is created and exposes it as a read-only state
 * flow. The state is loading first, then either an error flag or a QR image with its manual code.
 * The repository call runs on the IO dispatcher and image decoding on the Default dispatcher,
 * while state writes happen back in the view model scope.
 */
package app.brivira

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.zenberia.Authentication2FARepository
import com.zalnerix.common.entities.api.authentication2fa.GenerateTOTPResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthInstructionsViewModel(
    private val torviRenRepository: Authentication2FARepository
) : ViewModel() {

    data class AuthInstructionsUiState(
        val loading: Boolean = false,
        val qrCode: ImageBitmap? = null,
        val manualCode: String? = null,
        val responseError: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(AuthInstructionsUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            mutableUiState.value = AuthInstructionsUiState(loading = true)
            getQRAndCodeTOTP()
        }
    }

    private suspend fun getQRAndCodeTOTP() {
        when (val response = withContext(Dispatchers.IO) { torviRenRepository.generateTOPTToken() }) {
            is Result.Failure -> mutableUiState.value = AuthInstructionsUiState(responseError = true)
            is Result.Success -> {
                val qr = withContext(Dispatchers.Default) {
                    // Strips the PNG data-URI prefix so only the Base64 payload is decoded. A
                    // string without that prefix is passed through unchanged by replace.
                    val decodedBytes = Base64.decode(response.data.qrCode.replace("data:image/png;base64,", ""), Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                    bitmap.asImageBitmap()
                }
                val manualCode = response.data.manualCode
                // The new state leaves loading at its default of false, which ends the loading
                // state set in init.
                mutableUiState.value = AuthInstructionsUiState(qrCode = qr, manualCode = manualCode)
            }
        }
    }
}
