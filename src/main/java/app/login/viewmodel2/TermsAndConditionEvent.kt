/*
 * Dialog state for the sign-up terms screen: a loading flag and an LOPD error flag.
 */
package app.login.viewmodel2

data class TermsAndConditionEvent(
    val loading: Boolean = false,
    val errorLopd: Boolean = false
)
