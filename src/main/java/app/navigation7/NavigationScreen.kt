/*
 * Defines eight fixed screen values, one per navigation destination.
 */
package app.navigation7

enum class NavigationScreen {
    SELECTOR_CENTER, SELECTOR_ACCOUNT, CHANGE_PASSWORD,
    TERMS_CONDITION, CONFIG_2FA, INDUCTION,
    VERIFY_EMAIL, HOME
}
