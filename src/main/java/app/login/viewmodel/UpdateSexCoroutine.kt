/*
 * Stores the new sex value; a value of -1 keeps isFormValid false.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccionaSignUpViewModel.updateSex(sex: Int) {
    viewModelScope.launch {
        signUpData = signUpData.copy(sex = sex)
        updateState()
    }
}
