/*
 * Builds the consent screen's lazy column from flags and callbacks owned by the caller. Each
 * consent appears only when its visibility flag is set, and its checked state and toggle handler
 * pass through unchanged. Items are added in a fixed order: header, terms, biometry, then push.
 * The screen keeps no state of its own, and checked values come only from the parameters.
 */
package app.consent

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ConsentSection(
    modifier: Modifier = Modifier,
    pushChecked: Boolean,
    checkNotificationActive: (Boolean) -> Unit,
    termsChecked: Boolean,
    termsPolicyUrl: String?,
    checkLOPDActive: (Boolean) -> Unit,
    biometryVisible: Boolean,
    biometryChecked: Boolean,
    biometryPolicyUrl: String?,
    checkBiometricActive: (Boolean) -> Unit,
    color: Color,
    termsVisible: Boolean = true,
    pushVisible: Boolean = true,
) {
    LazyColumn(modifier = modifier) {
        // The data treatment header is shared by the terms and biometry consents
        if (termsVisible || biometryVisible) {
            item(content = ConsentItems.dataTreatmentItem)
        }
        if (termsVisible) {
            item {
                TermsConditionsItem(
                    termsChecked,
                    checkLOPDActive,
                    color,
                    termsPolicyUrl
                )
            }
        }
        if (biometryVisible) {
            item {
                BiometryConsentItem(
                    biometryChecked,
                    checkBiometricActive,
                    color,
                    biometryPolicyUrl
                )
            }
        }
        // Push notifications bring their own header, so they don't rely on the shared one above.
        if (pushVisible) {
            item {
                PushNotificationItem(
                    pushChecked,
                    checkNotificationActive,
                    color
                )
            }
        }
    }
}
