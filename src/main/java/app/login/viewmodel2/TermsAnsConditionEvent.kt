/*
 * Holds a loading flag and an LOPD error flag, both false by default.
 */
package app.login.viewmodel2

data class TermsAnsConditionEvent(
    val loading: Boolean = false,
    val errorLOPD: Boolean = false

)
