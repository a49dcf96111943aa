/*
 * Renders the biometric-data consent row inside a lazy list: a 16dp gap, then a toggle card whose
 * checked state and change callback come straight from the caller, so the row keeps no state of
 * its own.
 */
package app.consent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import linkedtext.ToggleCard
import com.proyecto.sportclub.custom.R

@Composable
fun LazyItemScope.BiometryConsentItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    policyUrl: String?,
) {
    Spacer(modifier = Modifier.height(16.dp))
    val title = stringResource(R.string.txt_policy_biometry_data)
    // A null policyUrl falls back to a fixed privacy-policy address, so the card always gets one
    // link.
    val url = policyUrl ?: "https://fitness-portal.example/politica-de-privacidad"
    ToggleCard(
        title = title,
        isActive = checked,
        changeIsActive = onCheckedChange,
        linkColor = color,
        textResId = R.string.txt_policy_biometic_conditions_msg,
        links = mapOf("biometry_conditions" to url)
    )
}
