/*
 * Lays out the country picker body as a full-size white lazy column, inset by the scaffold's
 * padding. Its rows are built by CountryListLambda from the query, view model, country list, state
 * and colour.
 */
package app.centers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.viewmodels.CountryCodeState
import phonecode.CountryCodeViewModel

@Composable
fun ScaffoldContent(
    paddingValues: PaddingValues,
    query: MutableState<String>,
    viewModel: CountryCodeViewModel,
    countries: List<CountryPhoneCode>,
    state: State<CountryCodeState>,
    color: Color
) {
    // Padding is applied before background, so the white fill covers only the area inside the
    // scaffold bars and not the region behind them.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        content = CountryListLambda(query, viewModel, countries, state, color)
    )
}
