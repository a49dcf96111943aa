/*
 * Keeps the dial-code picker's list and selection in mutable fields that helper classes set, and
 * republishes both as one CountryCodeSeledtedState through a read-only StateFlow.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectDialToPhoneNumberViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(CountryCodeSeledtedState())
    val state = mutableState.asStateFlow()

    var countryCodeList: List<CountryPhoneCode>? = null
    var countryCodeSelected: CountryPhoneCode? = null

    /**
     * Changes to the fields stay invisible to collectors until this runs; a null list is published
     * as empty.
     */
    fun updateState() {
        mutableState.value =
            CountryCodeSeledtedState(
                countryCodeList = countryCodeList ?: emptyList(),
                countryCodeSelected = countryCodeSelected
            )
    }

}
