/*
 * Filters country codes by a case-insensitive match on the name, on the IO dispatcher, then
 * publishes the result. A blank query stores null, which updateState() publishes as an empty list,
 * not the full one.
 */
package app.viewmodels

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFilterListCoroutine(
    private val viewModel: SelectDialToPhoneNumberViewModel,
    private val query: String,
    private val countryCodes: List<CountryPhoneCode>
) {

    suspend operator fun invoke() {
        val filtered = withContext(Dispatchers.IO) {
            if (query.isBlank()) {
                null
            } else {
                countryCodes.filter { country ->
                    country.name.contains(query, ignoreCase = true)
                }
            }
        }
        // Runs back on the caller's context after withContext returns, so the field write and the
        // state update happen together there.
        viewModel.countryCodeList = filtered
        viewModel.updateState()
    }
}
