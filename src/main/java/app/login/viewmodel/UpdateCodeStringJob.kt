/*
 * Replaces one slot, whose index must be 0 to 5, then republishes a copied snapshot with refreshed
 * validity.
 */
package app.login.viewmodel

fun AccionaVerifyCodeToSignUpViewModel.updateCodeString(index: Int, string: String) {
    codeDigits[index] = string
    state.value =
        AccionaVerifyCodeState(digits = ArrayList(codeDigits), codeValid = isCodeValid())
}
