package app.login.viewmodel2

/**
 * Each consent has an active flag holding the user's choice and a visible flag; all default to
 * off.
 */
data class TermsAndConditionsState(
    val notificationActive: Boolean = false,
    val notificationsVisible: Boolean = false,
    val lopdActive: Boolean = false,
    val lopdVisible: Boolean = false,
    val biometricActive: Boolean = false,
    val biometricVisible: Boolean = false,
    /** The continue button's state: the terms (LOPD) consent is given. */
    val termsAcepted: Boolean = false,
)
