package app.login.viewmodel

/**
 * Writes one character per slot; a token longer than six characters overflows the list and throws.
 */
fun AccionaVerifyCodeToSignUpViewModel.updateAllValues(token: String) {
    var i = 0
    var j = 0
    // Spread each character of the code over the digit slots
    while (i < token.length){
        codeDigits[j] = token[i].toString()
        i++
        j++
   }
    state.value = AccionaVerifyCodeState(digits = ArrayList(codeDigits), codeValid = isCodeValid())
}
