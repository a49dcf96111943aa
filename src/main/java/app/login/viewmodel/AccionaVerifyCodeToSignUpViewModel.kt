/*
 * Tracks a six-slot verification code, one character per slot. Each change copies codeDigits into
 * a fresh AccionaVerifyCodeState with the current validity, so emitted snapshots never share the
 * mutable list. Construction launches one such emission on viewModelScope.
 */
package app.login.viewmodel

import acciona.AccionaRepository
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AccionaVerifyCodeToSignUpViewModel(
    val email: String,
    val center: CenterRegisterInfo,
    val accionaRepository: AccionaRepository
) : ViewModel() {

    val state = MutableStateFlow(AccionaVerifyCodeState())
    val stateFlow: StateFlow<AccionaVerifyCodeState> = state.asStateFlow()

    /**
     * Six slots, indices 0 to 5, each starting empty.
     */
    val codeDigits = ArrayList((0..5).map { "" })

    /**
     * True only when every slot is non-blank and digits only, so "1", "2", "" and so on gives
     * false. An empty list would give true.
     */
    fun isCodeValid(): Boolean {
        var valid = true
        if (codeDigits.isNotEmpty()) {
            for (item in codeDigits) {
                if (item.isBlank() || !(TextUtils.isDigitsOnly(item))) {
                    valid = false
                    break
                }
            }
        }
        return valid
    }

    init {
        initState()
    }

    /** Closes the wrong-code dialog: the digits typed so far show again. */
    fun onVerifyClicked() {
        // errorVerification is left at its default in this rebuilt state.
        state.value = AccionaVerifyCodeState(digits = ArrayList(codeDigits), codeValid = isCodeValid())
    }

    private fun initState() {
        viewModelScope.launch {
            state.value = AccionaVerifyCodeState(digits = ArrayList(codeDigits), codeValid = isCodeValid())
        }
    }
}
