/*
 * Renders the terms and privacy consent row: a gap, then a toggle card whose text resource is
 * paired with two link targets, the legal terms and the privacy policy.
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
fun LazyItemScope.TermsConditionsItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    policyUrl: String?,
) {
    // Added to the header's 8dp gap, this gives 16dp above the card, the same as the biometry row.
    Spacer(modifier = Modifier.height(8.dp))
    val text = stringResource(R.string.check_txt_accept_lopd)
    // A null policyUrl falls back to a fixed privacy address, while the terms link is always
    // fixed.
    val uri = policyUrl ?: "https://fitness-portal.example/politica-de-privacidad"
    val links = mapOf(
        "terms_conditions" to "https://fitness-portal.example/aviso-legal",
        "privacy_policy" to uri,
    )
    ToggleCard(
        title = text,
        isActive = checked,
        changeIsActive = onCheckedChange,
        linkColor = color,
        textResId = R.string.txt_privacy_policy_and_conditions_terms,
        links = links,
    )
}
