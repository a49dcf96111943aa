/*
 * Holds the shared data treatment section header as a lazy-item lambda, so the consent list can
 * pass it to item(content = ...) instead of calling a function.
 */
package app.consent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.sectionTitleStyle
import com.proyecto.sportclub.custom.R

object ConsentItems {
    /**
     * Bold full-width title with 24dp top and 16dp side padding, then an 8dp gap that sits before
     * whichever consent card the list places next.
     */
    val dataTreatmentItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_data_treatment_label),
            style = sectionTitleStyle(),
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
