/*
 * Composable content that forwards its colors, a localized label, a selected flag and a click
 * action to o0_2.c together with the current composer. The selected flag is true once
 * countryCodeSelected in uiState is non-null, and reading uiState.value makes this content
 * recompose when that state changes.
 */
package app.centers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.viewmodels.CountryCodeState
import kotlin.jvm.internal.Lambda

class PhoneCodePickerContent(
    private val containerColor: Color,
    private val contentColor: Color,
    private val uiState: State<CountryCodeState>,
    private val onCountrySelected: (CountryPhoneCode) -> Unit
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        o0_2.c(
            backgroundColor = containerColor,
            contentColor = contentColor,
            label = stringResource(R.string.btn_txt_select_a_country_phone_code),
            selected = uiState.value.countryCodeSelected != null,
            changePhoneNumber = remember(uiState, onCountrySelected) {
                // remember is keyed on uiState and onCountrySelected, so this action is rebuilt
                // only when one of them changes and is otherwise reused across recompositions.
                SelectCountryCodeAction(uiState, onCountrySelected)
            },
            composer = p1
        )
    }
}
