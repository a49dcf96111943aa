/*
 * Terms-screen state with an active flag and a visible flag for notifications, LOPD and biometry,
 * plus save-button enablement, all false by default.
 */
package app.login.viewmodel2

data class TermsAndConditionsState(
    val isNotificationActive: Boolean = false,
    val isVisibleNotifications: Boolean = false,
    val isLOPDActive: Boolean = false,
    val isVisibleLOPD: Boolean = false,
    val isBiometricActive: Boolean = false,
    val isVisibleBiometry: Boolean = false,
    val enableSaveButton: Boolean = false
)
