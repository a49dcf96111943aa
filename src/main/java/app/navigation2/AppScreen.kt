/*
 * Declares nine screen identifiers as enum constants; their declaration order sets their ordinal
 * values.
 */
package app.navigation2

enum class AppScreen {
    ACCIONA_LOGIN, LOGIN, SELECTOR_ACCOUNT, PASSWORD, TERMS_CONDITIONS, CONFIG_2FA, INDUCTION, VERIFY_EMAIl, HOME
}
