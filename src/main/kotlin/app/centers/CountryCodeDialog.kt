/*
 * Shows phone prefixes in a scrollable dialog and reports the one tapped. Opening, closing and the
 * chosen code all stay with the caller, through state and the two callbacks.
 */
package app.centers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

/** The phone prefixes to choose from ("+34 - Spain"); shown while [state] is true. */
@Composable
fun CountryCodeDialog(
    state: Boolean,
    corporateOrange: Color,
    whiteColor: Color,
    countriesCodes: List<CountryPhoneCode>,
    onCloseDialog: () -> Unit,
    onClickCountryCode: (CountryPhoneCode) -> Unit
) {
    // When state is false nothing is composed, so the dialog closes only when the caller sets
    // state to false.
    if (!state) return
    // Tapping outside and pressing the cancel button both call onCloseDialog, so both close the
    // dialog the same way.
    AlertDialog(
        onDismissRequest = onCloseDialog,
        backgroundColor = whiteColor,
        title = { Text(stringResource(R.string.txt_select_a_country_phone_code)) },
        text = {
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                // A tap reports the code but does not dismiss the dialog, which the caller closes
                // if it wants to. The list is capped at 400dp high and scrolls beyond that.
                items(countriesCodes) { code ->
                    Text(
                        "${code.codeDial} - ${code.name}",
                        Modifier.fillMaxWidth().clickable { onClickCountryCode(code) }.padding(vertical = 8.dp)
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onCloseDialog) { Text(stringResource(R.string.btn_txt_cancel), color = corporateOrange) }
        }
    )
}
