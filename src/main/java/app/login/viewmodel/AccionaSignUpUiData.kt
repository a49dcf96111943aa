/*
 * Sign-up form fields; defaults give an empty form with sex -1 and a null birthdate.
 */
package app.login.viewmodel

data class AccionaSignUpUiData(
    val name: String = "", val lastName: String = "", val sex: Int = -1,
    val birthdate: String? = null, val phone: String = "", val email: String = "",
    val password: String = "", val repeatPassword: String = ""
)
