/*
 * Header item for a lazy list: a white column holding a search field, a divider and an 8 dp
 * spacer. The field shows searchQuery's current value, and each edit is handed to a
 * SearchQueryChangeHandler built from the same state, view model and country list. That handler
 * writes the text back into searchQuery and starts the filtering. Because the field reads
 * searchQuery.value, every edit recomposes this item with the new text.
 */
package app.centers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.ui.DrawDivider
import app.ui.DrawSearchField
import app.viewmodels.SelectDialToPhoneNumberViewModel
import kotlin.jvm.internal.Lambda

/**
 * Search field header for the country phone code list.
 */
class SearchBarItemContent(
    private val searchQuery: MutableState<String>,
    private val viewModel: SelectDialToPhoneNumberViewModel,
    private val countryCodes: List<CountryPhoneCode>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * The LazyItemScope argument is not read; the layout does not depend on the item scope.
     */
    @Composable
    override fun invoke(
        item: LazyItemScope,
        p2: Composer?,
        p3: Int
    ): Unit {
        Column(
            Modifier.background(color = colorResource(id = R.color.white)),
            Arrangement.Top,
            Alignment.Start
        ) {
            // A new handler is created on each recomposition, and the title is passed as an empty
            // string.
            DrawSearchField(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .background(colorResource(id = R.color.white)),
                titleText = "",
                inputText = searchQuery.value,
                placeholderText = stringResource(id = R.string.txt_search),
                onValueChange = SearchQueryChangeHandler(searchQuery, viewModel, countryCodes)
            )
            DrawDivider()
            Spacer(Modifier.height(8.dp))
        }
    }
}
